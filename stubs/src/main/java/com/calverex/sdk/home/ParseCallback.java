// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.home;

/** Outcome of a home parse task: success or failure, then always complete. */
public interface ParseCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);

    void onComplete();
}
