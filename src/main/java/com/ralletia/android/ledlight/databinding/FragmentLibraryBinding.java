package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root of this binding is itself a RecyclerView, so getRoot returns a list view.
 */
public final class FragmentLibraryBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView primaryRecyclerView;

    /**
     * Nothing here forces rootView and primaryRecyclerView to be different objects. The
     * constructor stores whatever it is given.
     */
    public FragmentLibraryBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView primaryRecyclerView) {
        this.rootView = rootView;
        this.primaryRecyclerView = primaryRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
