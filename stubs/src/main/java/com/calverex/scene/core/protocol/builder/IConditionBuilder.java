// Stand-in for the IoT SDK's scene core (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.scene.core.protocol.builder;

import com.calverex.scene.core.enumerate.CondType;
import java.util.Map;

/** Builds one condition (a ConditionBase) of a linkage rule. */
public interface IConditionBuilder {
    <T extends IConditionBuilder> T setCondType(CondType condType);

    <T extends IConditionBuilder> T setExtraInfo(Map<String, Object> extraInfo);

    Object build();
}
