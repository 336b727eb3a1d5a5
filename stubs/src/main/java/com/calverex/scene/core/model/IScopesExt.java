// Stand-in for the IoT SDK's scene core (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.scene.core.model;

/** A rule part that carries a bean of fields outside the core rule. */
public interface IScopesExt<T> {
    T scopesExtBean();
}
