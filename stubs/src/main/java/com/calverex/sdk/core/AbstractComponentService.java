// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.core;

import android.app.Application;

/** Base of a component loaded by {@link PluginManager}: it is set up once, when first asked for. */
public abstract class AbstractComponentService {
    /** Names the components this one needs before it starts; the base needs none. */
    public void dependencies() {
    }

    public void init(Application application) {
    }

    public void init() {
    }
}
