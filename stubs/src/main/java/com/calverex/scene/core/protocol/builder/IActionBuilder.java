// Stand-in for the IoT SDK's scene core (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.scene.core.protocol.builder;

import java.util.Map;

/** Builds one action (an ActionBase) of a linkage rule. */
public interface IActionBuilder {
    <T extends IActionBuilder> T setExecutorProperty(Map<String, Object> executorProperty);

    <T extends IActionBuilder> T setExtraProperty(Map<String, Object> extraProperty);

    Object build();
}
