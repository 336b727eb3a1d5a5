// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.interior.api;

import com.calverex.smart.home.sdk.api.IThingHomeDataManager;
import com.calverex.smart.home.sdk.api.IThingHomeRelationManager;

/** Home caches of the SDK. */
public interface IThingHomePlugin {
    IThingHomeDataManager getDataInstance();

    IThingHomeRelationManager getRelationInstance();
}
