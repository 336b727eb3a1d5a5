// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.api;

import com.calverex.smart.sdk.api.IDiscoveryServiceListener;

public interface IDiscoverBonjourService {
    void cancelDiscover();

    void connectDeviceByBle(int discriminator, boolean shortDiscriminator, long endTimestamp, IDiscoveryServiceListener listener);

    void startDiscoveryServicesByNsd(int discriminator, boolean shortDiscriminator, boolean matterDiscover, long endTimestamp, IMatterNsdDiscoverListener listener);
}
