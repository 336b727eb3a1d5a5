// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.android.mvp.model;

import android.content.Context;

/** A model of the SDK's MVP layer: it holds the context and is told when its owner goes away. */
public abstract class BaseModel {
    protected final Context mContext;

    public BaseModel(Context context) {
        this.mContext = context;
    }

    public abstract void onDestroy();
}
