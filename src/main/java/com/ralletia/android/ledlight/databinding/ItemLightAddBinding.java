/*
 * Binds the add-light item layout. inflate builds it from a raw layout ID, and bind checks five
 * children by raw IDs under a LinearLayout root: two icons, a container and two texts. The
 * container is only checked for presence, and the root is stored three times, as rootLayout,
 * contentLayout and viewRoot. The first missing child stops the bind with an exception naming its
 * ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemLightAddBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView lightIcon;

    @NonNull
    public final ImageView imgSelected;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Not a constructor parameter; the constructor always sets it to the same object as
     * rootLayout.
     */
    @NonNull
    public final LinearLayout viewRoot;

    /**
     * contentLayout is whatever the caller passes. bind passes the root, so in a bound instance
     * rootLayout, contentLayout and viewRoot are one view.
     */
    public ItemLightAddBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView lightIcon,
            @NonNull ImageView imgSelected,
            @NonNull TextView nameText,
            @NonNull TextView tvStatus,
            @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.lightIcon = lightIcon;
        this.imgSelected = imgSelected;
        this.nameText = nameText;
        this.tvStatus = tvStatus;
        this.contentLayout = contentLayout;
        this.viewRoot = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemLightAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLightAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558593, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLightAddBinding bind(@NonNull View root) {

        int id;
        // Lookups run in the order icon, selected image, container, name, status. If both the
        // container and the status text are missing, the message names the container's ID because
        // it is checked first.
        missingId: {
            id = 2131362160;
            ImageView lightIcon = (ImageView) ViewBindings.findChildViewById(root, id);
            if (lightIcon == null) {
                break missingId;
            }

            id = 2131362174;
            ImageView imgSelected = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgSelected == null) {
                break missingId;
            }

            // Only checked for presence; the root itself is bound as contentLayout
            id = 2131362215;
            // The explicit cast means a child with this ID that is not a LinearLayout throws
            // ClassCastException instead of counting as present.
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131362599;
            TextView nameText = (TextView) ViewBindings.findChildViewById(root, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131362658;
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed.
            LinearLayout rootLayout = (LinearLayout) root;

            return new ItemLightAddBinding(rootLayout, lightIcon, imgSelected, nameText,
                    tvStatus, rootLayout);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
