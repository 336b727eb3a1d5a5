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

/**
 * Holds a colour cell. rootLayout and viewColor are both RelativeLayouts, so they can be swapped
 * at a call site without a compile error.
 */
public final class ItemColorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ColorCircleView colorCircle;

    @NonNull
    public final RelativeLayout viewColor;

    @NonNull
    public final RelativeLayout innerLayout;

    public ItemColorBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ColorCircleView colorCircle,
            @NonNull RelativeLayout viewColor) {
        this.rootLayout = rootLayout;
        this.colorCircle = colorCircle;
        this.viewColor = viewColor;
        this.innerLayout = viewColor;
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
        missingId: {
            id = R.id.colorCircle;
            ColorCircleView colorCircle = ViewBindings.findChildViewById(rootView, id);
            if (colorCircle == null) {
                break missingId;
            }

            id = R.id.viewColor;
            RelativeLayout viewColor = ViewBindings.findChildViewById(rootView, id);
            if (viewColor == null) {
                break missingId;
            }

            return new ItemColorBinding((RelativeLayout) rootView, colorCircle, viewColor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
