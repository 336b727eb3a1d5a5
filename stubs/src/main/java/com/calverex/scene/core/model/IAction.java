// Stand-in for the IoT SDK's scene core (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.scene.core.model;

/** An action of a linkage rule (ActionBase and the scene model's actions). */
public interface IAction {
}
