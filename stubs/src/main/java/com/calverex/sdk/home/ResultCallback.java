// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.home;

/**
 * A {@link HomeRequestHelper} that is also told whether the secondary data (product extras,
 * business properties, relations) arrived with the result.
 */
public abstract class ResultCallback<T> implements HomeRequestHelper<T> {
    public abstract void onSuccess(T result, boolean isSecondarySuccess);

    @Override
    public void onSuccess(T result) {
        onSuccess(result, false);
    }

    public void dispatchSuccess(T result, boolean isSecondarySuccess) {
        onSuccess(result, isSecondarySuccess);
    }
}
