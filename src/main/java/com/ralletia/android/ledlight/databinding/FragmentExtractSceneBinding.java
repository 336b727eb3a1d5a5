/*
 * Binds fragment_extract_scene: a btnExtractColor button and a RecyclerView under the root.
 * inflate creates the tree, and bind finds both children by ID, button first, before constructing
 * the holder. The first missing child aborts with a NullPointerException that carries its resource
 * name.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

/**
 * The root here is a LinearLayout, so getRoot yields a linear container rather than a
 * ConstraintLayout. The btnExtractColor and list are final and set once.
 */
public final class FragmentExtractSceneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnExtractColor;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentExtractSceneBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnExtractColor,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnExtractColor = btnExtractColor;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExtractSceneBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExtractSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches; the parent only supplies layout params. When
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.fragment_extract_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExtractSceneBinding bind(@NonNull View rootView) {
        int id;
        // Example: if btnExtractColor is found but recyclerView is not, id is R.id.recyclerView
        // when the block is left, so the message names recyclerView.
        missingId: {
            id = R.id.btnExtractColor;
            AppCompatButton btnExtractColor = ViewBindings.findChildViewById(rootView, id);
            if (btnExtractColor == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException when the inflated or supplied root is not a LinearLayout.
            return new FragmentExtractSceneBinding((LinearLayout) rootView, btnExtractColor, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
