/*
 * Binds the room-title item. inflate builds a layout named by a raw integer ID, and bind casts the
 * root to LinearLayout and finds the room title text by another raw ID. With one lookup there is
 * no labelled block, and a missing text throws at once.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemHomeRoomTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView roomTitleText;

    public ItemHomeRoomTitleBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView roomTitleText) {
        this.rootLayout = rootLayout;
        this.roomTitleText = roomTitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemHomeRoomTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRoomTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558592, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRoomTitleBinding bind(@NonNull View root) {
        // The cast happens before the lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when the title text exists.
        LinearLayout rootLayout = (LinearLayout) root;
        TextView roomTitleText = (TextView) ViewBindings.findChildViewById(root, 2131362640);
        if (roomTitleText == null) {
            // The raw ID is resolved to its resource name only here, to build the message.
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(2131362640));
        }

        return new ItemHomeRoomTitleBinding(rootLayout, roomTitleText);
    }
}
