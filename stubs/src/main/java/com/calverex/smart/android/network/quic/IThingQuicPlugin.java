// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.network.quic;

/** The QUIC (Cronet) transport of the SDK. */
public interface IThingQuicPlugin {
    IThingSmartQuicManager getThingSmartQuicManager();
}
