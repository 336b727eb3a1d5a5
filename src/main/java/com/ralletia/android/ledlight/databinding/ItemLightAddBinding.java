package com.ralletia.android.ledlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a row in the add-light list. rootLayout and contentLayout end up as the same
 * LinearLayout object.
 */
public final class ItemLightAddBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView lightIcon;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final LinearLayout contentLayout;

    public ItemLightAddBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView lightIcon,
            @NonNull ImageView statusIcon,
            @NonNull TextView nameText,
            @NonNull TextView detailText,
            @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.lightIcon = lightIcon;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.detailText = detailText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemLightAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable RecyclerView parent) {
        // The row is not attached to parent, so the list must attach the returned root itself.
        View root = inflater.inflate(2131558593, parent, false);

        int id;
        // The checks run in this order and id keeps the one last tried, so the exception names the
        // first missing view.
        missingId: {
            id = 2131362160;
            ImageView lightIcon = (ImageView) ViewBindings.a(id, root);
            if (lightIcon == null) {
                break missingId;
            }

            id = 2131362174;
            ImageView statusIcon = (ImageView) ViewBindings.a(id, root);
            if (statusIcon == null) {
                break missingId;
            }

            // Only checked for presence; the root itself is bound as contentLayout
            id = 2131362215;
            // The view found here is discarded after the null check. If the view has another type,
            // the cast throws ClassCastException.
            if ((LinearLayout) ViewBindings.a(id, root) == null) {
                break missingId;
            }

            id = 2131362599;
            TextView nameText = (TextView) ViewBindings.a(id, root);
            if (nameText == null) {
                break missingId;
            }

            id = 2131362658;
            TextView detailText = (TextView) ViewBindings.a(id, root);
            if (detailText == null) {
                break missingId;
            }

            // This cast is reached only after all four children have been found.
            LinearLayout rootLayout = (LinearLayout) root;

            // The same root is passed twice, so anything done through contentLayout also changes
            // rootLayout.
            return new ItemLightAddBinding(rootLayout, lightIcon, statusIcon, nameText,
                    detailText, rootLayout);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
