package com.ralletia.android.ledlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

    /**
     * Inflates the room title row without attaching it to parent. A null parent is accepted.
     */
    @NonNull
    public static ItemHomeRoomTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable RecyclerView parent) {
        View root = inflater.inflate(2131558592, parent, false);
        // The root is cast before the child lookup, so a root of the wrong type fails with
        // ClassCastException before any missing-view check.
        LinearLayout rootLayout = (LinearLayout) root;
        TextView roomTitleText = (TextView) ViewBindings.a(2131362640, root);
        // Only one child is required, so this exception always names the same ID.
        if (roomTitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(2131362640));
        }

        return new ItemHomeRoomTitleBinding(rootLayout, roomTitleText);
    }
}
