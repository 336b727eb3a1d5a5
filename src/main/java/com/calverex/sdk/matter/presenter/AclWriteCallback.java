/*
 * Takes the gateway's access control cluster and writes one ACL entry to it. The entry lists two
 * subjects, the commissioned device's node id and the controller's own node id, and is tagged with
 * the fabric index handed over by AclAttributeCallback. The write result goes to the parent's
 * cluster callback. A null cluster is reported as error 3036 instead.
 */
package com.calverex.sdk.matter.presenter;

import androidx.annotation.Nullable;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipStructs;

import com.calverex.sdk.matterlib.ChipDeviceControllerManager;
import com.calverex.sdk.matterlib.MatterClusterManager;
import com.calverex.smart.android.common.utils.L;

import java.util.ArrayList;

public class AclWriteCallback
        implements MatterClusterManager.ClusterCallback<ChipClusters.AccessControlCluster> {
    public final AclAttributeCallback attributeCallback;
    /**
     * Fabric index from the preceding attribute read; it becomes the last constructor argument of
     * the ACL entry.
     */
    public final int fabricIndex;

    public AclWriteCallback(AclAttributeCallback attributeCallback, int fabricIndex) {
        this.attributeCallback = attributeCallback;
        this.fabricIndex = fabricIndex;
    }

    @Override
    public void onResult(@Nullable ChipClusters.AccessControlCluster t) {
        if (null != t) {
            L.i("thing_matter CommissionDevice", "gwMatterDevBean.getMatterDeviceNodeId() : " + attributeCallback.parentCallback.deviceNodeId);
            // A single-entry list is built, so the written ACL attribute holds exactly this one
            // entry.
            ArrayList<ChipStructs.AccessControlClusterAccessControlEntry> entryList = new ArrayList<>();
            ArrayList<Object> subjectList = new ArrayList<>();
            // Both subjects are boxed as Long, because the struct takes an untyped subject list;
            // the device id comes first and the controller id second.
            subjectList.add(Long.valueOf(attributeCallback.parentCallback.deviceNodeId));
            subjectList.add(Long.valueOf(ChipDeviceControllerManager.getInstance().getNodeId()));
            // The numbers 5 and 2 are passed unchanged as the entry's first two fields, and the
            // null leaves the entry without a target list.
            entryList.add(new ChipStructs.AccessControlClusterAccessControlEntry(
                    5, 2, subjectList, null, fabricIndex));
            // The outcome of the write is delivered to the callback stored in the parent
            // AclClusterCallback, not to this class.
            t.writeAclAttribute(attributeCallback.parentCallback.callback, entryList);
        } else {
            // A null cluster means the gateway could not be reached, so error 3036 ends the flow
            // and no write is attempted.
            attributeCallback.parentCallback.deviceCommission.activeError("3036", "Thread device connect failed.");
        }
    }
}
