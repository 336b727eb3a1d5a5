/*
 * Binds the light-detail item layout. inflate creates R.layout.item_light_detail, and bind finds
 * an icon, an on/off switch, two texts and a content layout under a ConstraintLayout root. Three
 * of the fields are filled from IDs with different names, so a missing-view message names the ID,
 * not the field.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemLightDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView lightIcon;

    @NonNull
    public final SwitchCompat switchOnOff;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    /**
     * Found as a child of the root, so it is a different view from rootLayout although both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    public ItemLightDetailBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView lightIcon,
            @NonNull SwitchCompat switchOnOff,
            @NonNull TextView nameText,
            @NonNull TextView statusText,
            @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.lightIcon = lightIcon;
        this.switchOnOff = switchOnOff;
        this.nameText = nameText;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemLightDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; false returns the root unattached.
     */
    @NonNull
    public static ItemLightDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_light_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLightDetailBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order (icon, switch, name, status, content) decides the reported ID. With the
        // switch and the content layout both absent, the message names R.id.switchOnOff.
        missingId: {
            // The icon is found under R.id.imgStatus but stored as lightIcon, so a missing icon
            // produces a message naming imgStatus.
            id = R.id.imgStatus;
            ImageView lightIcon = ViewBindings.findChildViewById(rootView, id);
            if (lightIcon == null) {
                break missingId;
            }

            id = R.id.switchOnOff;
            SwitchCompat switchOnOff = ViewBindings.findChildViewById(rootView, id);
            if (switchOnOff == null) {
                break missingId;
            }

            // Likewise, R.id.tvName fills nameText and R.id.tvStatus below fills statusText.
            id = R.id.tvName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root is cast only after all five children were found.
            return new ItemLightDetailBinding((ConstraintLayout) rootView, lightIcon, switchOnOff, nameText, statusText, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
