// Stand-in for the IoT SDK's scene core (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.scene.core.model;

/** A condition of a linkage rule (ConditionBase and the scene model's conditions). */
public interface ICondition {
}
