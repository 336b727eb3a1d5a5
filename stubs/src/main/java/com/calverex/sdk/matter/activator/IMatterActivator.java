// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.activator;

import com.calverex.smart.sdk.api.MatterActivatorCallback;
import com.calverex.smart.sdk.api.MatterDiscoveryCallback;
import com.calverex.smart.sdk.bean.CommissioningParameters;

public interface IMatterActivator {
    void startDiscover(SetupPayload payload, long timeoutMs, long spaceId, MatterDiscoveryCallback callback);

    void commissionDevice(CommissioningParameters data, MatterActivatorCallback callback);

    void continueCommissioningDevice(long travailId, long nodeId, boolean success);

    SetupPayload parseSetupCode(String payloadString);

    void cancelActivator();
}
