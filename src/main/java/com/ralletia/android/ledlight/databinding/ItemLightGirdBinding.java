/*
 * Binds the item_light_gird layout, which has the same five children as the detail item. inflate
 * creates R.layout.item_light_gird, and bind looks up the icon, switch, two texts and content
 * layout by IDs named like the fields, casting the root to ConstraintLayout. The first missing
 * child stops the bind with a NullPointerException naming its ID.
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

public final class ItemLightGirdBinding implements ViewBinding {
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
     * Looked up below the root, so it is a view distinct from rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    public ItemLightGirdBinding(@NonNull ConstraintLayout rootLayout,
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
    public static ItemLightGirdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for layout params. Attaching happens by addView when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ItemLightGirdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_light_gird, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLightGirdBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id at the failed lookup. If only statusText is missing, the message
        // names R.id.statusText after icon, switch and name were found.
        missingId: {
            id = R.id.lightIcon;
            ImageView lightIcon = ViewBindings.findChildViewById(rootView, id);
            if (lightIcon == null) {
                break missingId;
            }

            id = R.id.switchOnOff;
            // The lookup's result type is SwitchCompat, so a view of another class under this ID
            // throws ClassCastException here.
            SwitchCompat switchOnOff = ViewBindings.findChildViewById(rootView, id);
            if (switchOnOff == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups return views.
            return new ItemLightGirdBinding((ConstraintLayout) rootView, lightIcon, switchOnOff, nameText, statusText, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
