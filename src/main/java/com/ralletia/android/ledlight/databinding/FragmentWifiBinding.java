/*
 * Binds the Wi-Fi fragment layout to typed fields for its button, inputs, images and divider.
 * inflate creates the view tree from R.layout.fragment_wifi and hands it to bind. bind looks up
 * nine children in a fixed order and stops at the first one that is absent. The root itself is not
 * looked up but cast to ConstraintLayout and stored as rootLayout, which getRoot returns.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentWifiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText ssidInput;

    @NonNull
    public final EditText edtWifiPassword;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgSwitchWifi;

    @NonNull
    public final ImageView imgShowPassword;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final View divider;

    /**
     * Assigns the ten references as passed, with no lookup or null check. A binding built directly
     * holds whatever views the caller supplies, while one from bind holds children found in the
     * layout.
     */
    public FragmentWifiBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton btnNext,
            @NonNull ConstraintLayout contentLayout,
            @NonNull EditText ssidInput,
            @NonNull EditText edtWifiPassword,
            @NonNull ImageView imgClose,
            @NonNull ImageView imgSwitchWifi,
            @NonNull ImageView imgShowPassword,
            @NonNull ImageView fourthIcon,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.btnNext = btnNext;
        this.contentLayout = contentLayout;
        this.ssidInput = ssidInput;
        this.edtWifiPassword = edtWifiPassword;
        this.imgClose = imgClose;
        this.imgSwitchWifi = imgSwitchWifi;
        this.imgShowPassword = imgShowPassword;
        this.fourthIcon = fourthIcon;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater with attachToRoot false, so the root gets the parent's layout
     * params, then adds it to parent only when attachToParent is true. That flag with a null
     * parent throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWifiBinding bind(@NonNull View rootView) {
        // id holds the ID of the view being looked up, so that after a break the code below the
        // block can name it.
        int id;
        // Each lookup is checked before the next, so the order of these steps decides which ID is
        // reported when several are missing. If both imgClose and divider are absent, imgClose is
        // reached first and the message names R.id.imgClose.
        missingId: {
            id = R.id.btnNext;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ssidInput;
            EditText ssidInput = ViewBindings.findChildViewById(rootView, id);
            if (ssidInput == null) {
                break missingId;
            }

            id = R.id.edtWifiPassword;
            EditText edtWifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtWifiPassword == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgSwitchWifi;
            ImageView imgSwitchWifi = ViewBindings.findChildViewById(rootView, id);
            if (imgSwitchWifi == null) {
                break missingId;
            }

            id = R.id.imgShowPassword;
            ImageView imgShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (imgShowPassword == null) {
                break missingId;
            }

            id = R.id.fourthIcon;
            ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null. The cast throws
            // ClassCastException if the inflated root is not a ConstraintLayout.
            return new FragmentWifiBinding((ConstraintLayout) rootView, btnNext, contentLayout, ssidInput, edtWifiPassword, imgClose, imgSwitchWifi, imgShowPassword, fourthIcon, divider);
        }
        // getResourceName turns the integer ID into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
