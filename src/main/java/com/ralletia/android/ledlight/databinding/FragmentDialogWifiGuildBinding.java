/*
 * Binds the fragment_dialog_wifi_guild layout, whose only required child is the imgClose image
 * under a ConstraintLayout root. inflate builds the tree from the layout resource, and bind checks
 * for imgClose before creating the holder. A missing imgClose ends in a NullPointerException that
 * names its resource.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentDialogWifiGuildBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgClose;

    public FragmentDialogWifiGuildBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgClose) {
        this.rootView = rootView;
        this.imgClose = imgClose;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogWifiGuildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogWifiGuildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false uses the parent only for layout params; attaching
        // happens below. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_dialog_wifi_guild, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogWifiGuildBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so the error path can only ever name imgClose.
        missingId: {
            id = R.id.imgClose;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentDialogWifiGuildBinding((ConstraintLayout) rootView, imgClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
