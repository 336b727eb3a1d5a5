/*
 * Binds the settings layout, whose FrameLayout root is stored as both rootFrame and contentFrame.
 * Unlike the sibling bindings, the one-argument inflate builds the binding itself instead of
 * forwarding, yet reaches the same result as inflating and then calling bind.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout contentFrame;

    public ActivitySettingBinding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout contentFrame) {
        this.rootFrame = rootFrame;
        this.contentFrame = contentFrame;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // inflate the root FrameLayout from the layout resource
        View root = inflater.inflate(R.layout.activity_setting, null, false);
        // Mirrors the check in bind, so both creation paths fail the same way on a null root.
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a FrameLayout.
        FrameLayout rootFrame = (FrameLayout) root;

        // Use rootFrame for both root and contentFrame in binding
        return new ActivitySettingBinding(rootFrame, rootFrame);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both fields receive the same cast root.
        return new ActivitySettingBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
