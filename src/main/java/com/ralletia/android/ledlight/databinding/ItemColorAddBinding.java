/*
 * Binds the add-colour cell. inflate builds the layout from a raw resource ID, and bind finds one
 * ImageView by another raw ID and casts the root to FrameLayout. With a single lookup, bind needs
 * no labelled block and throws directly when the icon is missing.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

/**
 * Binding for the add-colour cell. inflate() builds it from a layout and attaches it to the
 * parent only when asked.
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
    public static ItemColorAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named by a raw integer rather than an R.layout constant. The parent serves
        // for layout params only, because attachToRoot is false.
        View root = inflater.inflate(2131558588, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorAddBinding bind(@NonNull View root) {
        ImageView colorIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362140);
        if (colorIcon == null) {
            // getResourceName runs only on this failure path, turning the raw ID into a readable
            // name for the message.
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources()
                            .getResourceName(2131362140));
        }
        return new ItemColorAddBinding((FrameLayout) root, colorIcon);
    }
}
