/*
 * Binds the light tutorial item. inflate creates R.layout.item_light_tutorial, and bind finds a
 * single title text under the root, which it casts to FlexboxLayout. A missing title stops the
 * bind with a NullPointerException naming R.id.titleText.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemLightTutorialBinding implements ViewBinding {
    @NonNull
    public final FlexboxLayout rootView;

    @NonNull
    public final TextView titleText;

    public ItemLightTutorialBinding(@NonNull FlexboxLayout rootView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLightTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because the root is added to it after
     * inflation.
     */
    @NonNull
    public static ItemLightTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_light_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLightTutorialBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block serves a single lookup here; a break skips the constructor and goes
        // to the throw.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast comes after the lookup, so a root that is not a FlexboxLayout throws
            // ClassCastException only when the title exists.
            return new ItemLightTutorialBinding((FlexboxLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
