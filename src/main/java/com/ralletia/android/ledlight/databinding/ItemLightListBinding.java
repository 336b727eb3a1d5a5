package com.ralletia.android.ledlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a row in the light list. inflate() checks four children, then binds the root as both
 * rootLayout and contentLayout.
 */
public final class ItemLightListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView lightIcon;

    @NonNull
    public final SwitchCompat powerSwitch;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ConstraintLayout contentLayout;

    public ItemLightListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView lightIcon,
            @NonNull SwitchCompat powerSwitch,
            @NonNull TextView nameText,
            @NonNull TextView statusText,
            @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.lightIcon = lightIcon;
        this.powerSwitch = powerSwitch;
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
    public static ItemLightListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable RecyclerView parent) {
        // Inflated unattached. parent is only used for layout params and may be null.
        View root = inflater.inflate(2131558596, parent, false);

        int id;
        // The checks run in this order and id keeps the one being tried, so the exception names
        // the first missing view.
        missingId: {
            id = 2131362160;
            ImageView lightIcon = (ImageView) ViewBindings.a(id, root);
            if (lightIcon == null) {
                break missingId;
            }

            id = 2131362465;
            // The cast throws ClassCastException if this ID belongs to a view that is not a
            // SwitchCompat.
            SwitchCompat powerSwitch = (SwitchCompat) ViewBindings.a(id, root);
            if (powerSwitch == null) {
                break missingId;
            }

            id = 2131362586;
            TextView nameText = (TextView) ViewBindings.a(id, root);
            if (nameText == null) {
                break missingId;
            }

            id = 2131362658;
            TextView statusText = (TextView) ViewBindings.a(id, root);
            if (statusText == null) {
                break missingId;
            }

            // Only checked for presence; the root itself is bound as contentLayout
            id = 2131362714;
            if ((LinearLayout) ViewBindings.a(id, root) == null) {
                break missingId;
            }

            // Reached only after all checks pass. A root that is not a ConstraintLayout fails here
            // with ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) root;

            return new ItemLightListBinding(rootLayout, lightIcon, powerSwitch, nameText,
                    statusText, rootLayout);
        }
        // If the ID has no name, getResourceName throws Resources.NotFoundException, and that
        // takes the place of this exception.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
