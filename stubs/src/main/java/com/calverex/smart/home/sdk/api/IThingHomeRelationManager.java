// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.home.sdk.api;

/** Which home, room, group or mesh each device belongs to. */
public interface IThingHomeRelationManager {
    /** The home of the device, or 0 when no home holds it. */
    long getHomeIdByDevId(String devId);
}
