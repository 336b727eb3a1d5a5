/*
 * inflate builds fragment_reset_device and passes the root to bind, which looks up btnNext,
 * checkBox, imgClose and tvViewTutorial by ID in that order. The holder is created only when all
 * four are found. The first null lookup instead leads to a NullPointerException naming that ID's
 * resource.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

/**
 * Binds a btnNext, a checkbox, an image view and a text view under a ConstraintLayout root. All
 * references are final.
 */
public final class FragmentResetDeviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    /**
     * checkBox is the AppCompat checkbox class, and the lookup's implicit cast requires that type
     * under this ID.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView tvViewTutorial;

    /**
     * Stores the arguments as given; null checks happen only in bind.
     */
    public FragmentResetDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnNext,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull ImageView imgClose,
            @NonNull TextView tvViewTutorial) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.checkBox = checkBox;
        this.imgClose = imgClose;
        this.tvViewTutorial = tvViewTutorial;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResetDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attaching to addView below, which throws for a null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_reset_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResetDeviceBinding bind(@NonNull View rootView) {
        int id;
        // Example: if btnNext and checkBox are found and imgClose is missing, id is R.id.imgClose
        // at the break, and tvViewTutorial is not looked up.
        missingId: {
            id = R.id.btnNext;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.tvViewTutorial;
            TextView tvViewTutorial = ViewBindings.findChildViewById(rootView, id);
            if (tvViewTutorial == null) {
                break missingId;
            }

            // Casting a root that is not a ConstraintLayout throws ClassCastException.
            return new FragmentResetDeviceBinding((ConstraintLayout) rootView, btnNext, checkBox, imgClose, tvViewTutorial);
        }
        // The ID left in id at the break becomes a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
