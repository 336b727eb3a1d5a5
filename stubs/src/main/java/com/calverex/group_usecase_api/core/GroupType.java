// Stand-in for the IoT SDK's group use-case API (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.group_usecase_api.core;

/** Kind of group: here a BLE-mesh remote control's group. */
public enum GroupType {
    REMOTE_CONTROL_MESH
}
