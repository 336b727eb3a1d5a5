/*
 * Holds typed references to the views of the item_zone_manage layout. inflate builds the view tree
 * and passes it to bind, which finds the required name and count TextViews by id and wraps them,
 * with the root, in one immutable binding.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

/**
 * The layout's root is a LinearLayout holding the name and count texts.
 */
public final class ItemZoneManageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView countView;

    public ItemZoneManageBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView nameView, @NonNull TextView countView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.countView = countView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZoneManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZoneManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and then added by hand. When
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_zone_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required views are looked up in order. At the first missing one the labeled block is left
     * with id still naming that view; for example, an absent countView makes the message end with
     * countView's resource name.
     */
    @NonNull
    public static ItemZoneManageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.countView;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            // rootView must be the layout's LinearLayout root, or this cast throws
            // ClassCastException.
            return new ItemZoneManageBinding((LinearLayout) rootView, nameView, countView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
