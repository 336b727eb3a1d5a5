package com.ralletia.android.ledlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the add-colour cell. inflate() builds it from a layout without attaching it to the
 * parent.
 */
public final class ItemColorAddBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView colorIcon;

    public ItemColorAddBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView colorIcon) {
        this.rootLayout = rootLayout;
        this.colorIcon = colorIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemColorAddBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable RecyclerView parent) {
        // attachToRoot is false so the RecyclerView can attach the row itself. parent only
        // supplies layout params, and null is accepted.
        View root = inflater.inflate(2131558588, parent, false);
        ImageView colorIcon = (ImageView) ViewBindings.a(2131362140, root);
        if (colorIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources()
                            .getResourceName(2131362140));
        }
        // The root is cast only after the child check, so a missing icon is reported before a
        // wrong root type.
        return new ItemColorAddBinding((FrameLayout) root, colorIcon);
    }
}
