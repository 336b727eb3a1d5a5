// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.home.sdk.api;

/** Told when the relations of a home (rooms, groups, order) have been refreshed. */
public interface IThingHomeRelationUpdateListener {
    void onRelationUpdate();
}
