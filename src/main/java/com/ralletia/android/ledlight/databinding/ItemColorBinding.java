/*
 * Binds the colour item layout. inflate creates R.layout.item_color, and bind finds a
 * ColorCircleView and an inner RelativeLayout under a RelativeLayout root. The first child that
 * cannot be found stops the bind with a NullPointerException naming its ID.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralletia.android.ledlight.ui.widget.color.ColorCircleView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemColorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ColorCircleView viewColor;

    @NonNull
    public final RelativeLayout innerLayout;

    public ItemColorBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ColorCircleView viewColor,
            @NonNull RelativeLayout innerLayout) {
        this.rootLayout = rootLayout;
        this.viewColor = viewColor;
        this.innerLayout = innerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added with addView after
     * inflation rather than by the inflater.
     */
    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorBinding bind(@NonNull View rootView) {
        int id;
        // The colour view is looked up before the inner layout, so if both are absent the message
        // names R.id.viewColor.
        missingId: {
            id = R.id.viewColor;
            ColorCircleView viewColor = ViewBindings.findChildViewById(rootView, id);
            if (viewColor == null) {
                break missingId;
            }

            id = R.id.innerLayout;
            RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            // findChildViewById searches below the root and never returns the root itself.
            // innerLayout is therefore a separate view from rootLayout even though both are
            // RelativeLayouts.
            return new ItemColorBinding((RelativeLayout) rootView, viewColor, innerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
