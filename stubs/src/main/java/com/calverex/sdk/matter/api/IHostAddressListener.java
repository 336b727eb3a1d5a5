// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matter.api;

import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;

public interface IHostAddressListener {
    void hostAddress(MatterDiscoveryInfo discoverInfo);

    void onFailure(String code, String message);
}
