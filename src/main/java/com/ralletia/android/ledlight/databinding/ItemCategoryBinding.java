package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a category row: a LinearLayout root, a nested RecyclerView itemList and a title. Nothing
 * here sets an adapter or layout manager on itemList.
 */
public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    public ItemCategoryBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView itemList,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
