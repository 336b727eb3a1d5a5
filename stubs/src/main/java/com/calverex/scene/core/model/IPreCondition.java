// Stand-in for the IoT SDK's scene core (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.scene.core.model;

import java.util.Map;

/** A precondition of a linkage rule (e.g. a time window in which the rule may run). */
public interface IPreCondition {
    String id();

    String condType();

    Map<String, String> expr();
}
