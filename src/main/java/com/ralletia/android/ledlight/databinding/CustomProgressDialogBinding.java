/*
 * Implements ViewBinding with getRoot alone, returning null; it holds no views and has no inflate
 * method.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomProgressDialogBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
