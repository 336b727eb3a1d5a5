// Stand-in for the IoT SDK's group use-case API (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.group_usecase_api.core.model;

import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean;
import com.calverex.group_usecase_api.core.result.IGroupResult;
import com.calverex.smart.sdk.api.IThingDataCallback;
import java.util.List;

/** One group being edited. */
public interface IGroupModel {
    /** The devices that may be in the group, checked when they are. */
    void queryDevicesByGroup(IThingDataCallback<List<GroupDeviceDetailBean>> callback);

    /** Writes the builder's selected devices into the group. */
    void saveGroup(IThingDataCallback<IGroupResult> callback);
}
