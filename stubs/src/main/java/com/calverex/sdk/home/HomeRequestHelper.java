// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.home;

/** Answer of a home request. */
public interface HomeRequestHelper<T> {
    void onSuccess(T result);

    void onFailure(String errorCode, String errorMsg);
}
