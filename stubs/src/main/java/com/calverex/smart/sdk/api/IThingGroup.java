// Stand-in for the IoT SDK (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.smart.sdk.api;

/** One device group, reached by its id. */
public interface IThingGroup {
    void publishDps(String dps, IResultCallback callback);

    void registerGroupListener(IGroupListener listener);

    void unRegisterGroupListener();
}
