// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.core;

/** A component of the SDK: set up once when the plugin registry first hands it out. */
public abstract class AbstractComponentService {
    public abstract void init();

    public abstract void dependencies();
}
