// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.sweeper;

/** Outcome of deleting a sweeper's cleaning records. */
public interface IThingDelHistoryCallback {
    void onSuccess();

    void onError(String errorCode, String errorMsg);
}
