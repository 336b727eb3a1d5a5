// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.mvp.presenter;

/** Base of the SDK's presenters. */
public class BasePresenter {
    public void onDestroy() {
    }
}
