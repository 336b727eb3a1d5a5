package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root here is a LinearLayout, so getRoot yields a linear container rather than a
 * ConstraintLayout. The button and list are final and set once.
 */
public final class FragmentExtractSceneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentExtractSceneBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton button,
            @NonNull RecyclerView recyclerView) {
        // Fields are assigned in the same order as the parameters, so swapping two arguments of
        // one type would go unnoticed.
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
