/*
 * Binds a light-list row. inflate builds it from a raw layout ID, and bind runs five lookups by
 * raw IDs: four results are kept as fields and one container is only checked for presence. The
 * ConstraintLayout root is stored as both rootLayout and contentLayout, and statusText is the same
 * view as tvStatus. The icon and the status text are looked up with the same raw IDs that
 * ItemLightAddBinding uses.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralletia.android.ledlight.R;

/**
 * Binding for a row in the light list. bind() checks four children, then binds the root as both
 * rootLayout and contentLayout.
 */
public final class ItemLightListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView lightIcon;

    @NonNull
    public final SwitchCompat switchOnOff;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Not a constructor parameter; it is always the same TextView as tvStatus, so either name
     * reaches one view.
     */
    @NonNull
    public final TextView statusText;

    /**
     * bind passes the root twice, so in a bound instance contentLayout equals rootLayout. A direct
     * caller may pass a different layout.
     */
    public ItemLightListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView lightIcon,
            @NonNull SwitchCompat switchOnOff,
            @NonNull TextView nameText,
            @NonNull TextView tvStatus,
            @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.lightIcon = lightIcon;
        this.switchOnOff = switchOnOff;
        this.nameText = nameText;
        this.tvStatus = tvStatus;
        this.contentLayout = contentLayout;
        this.statusText = tvStatus;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemLightListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLightListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558596, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLightListBinding bind(@NonNull View root) {

        int id;
        // The lookup order (icon, switch, name, status, container) decides which ID the message
        // reports when more than one child is absent.
        missingId: {
            id = 2131362160;
            ImageView lightIcon = (ImageView) ViewBindings.findChildViewById(root, id);
            if (lightIcon == null) {
                break missingId;
            }

            id = 2131362465;
            SwitchCompat switchOnOff = (SwitchCompat) ViewBindings.findChildViewById(root, id);
            if (switchOnOff == null) {
                break missingId;
            }

            id = 2131362586;
            TextView nameText = (TextView) ViewBindings.findChildViewById(root, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131362658;
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Only checked for presence; the root itself is bound as contentLayout
            id = 2131362714;
            // The presence check casts to LinearLayout while the root is a ConstraintLayout. A
            // child with this ID of another class throws ClassCastException.
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded.
            ConstraintLayout rootLayout = (ConstraintLayout) root;

            return new ItemLightListBinding(rootLayout, lightIcon, switchOnOff, nameText,
                    tvStatus, rootLayout);
        }
        // getResourceName resolves the raw ID left in id into a readable name. It runs only on
        // this failure path.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
