/*
 * Binds the audio fragment layout: a list, a back text and a subtitle under a ConstraintLayout
 * root. inflate creates the views and defers to bind, which finds the three children by id in
 * order and passes them with the cast root to the constructor.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentAudioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView subtitleText;

    /**
     * tvBack and subtitleText share a type; keep the argument order, since a swap still
     * compiles.
     */
    public FragmentAudioBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvBack, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.tvBack = tvBack;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout root rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_audio, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAudioBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first; a null result breaks out with id still set, so the
        // message names the first missing view in the order recyclerView, tvBack, subtitleText.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvBack;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            // A view of another class under this id throws ClassCastException from the assignment
            // instead of the missing-id error.
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // tvBack goes before subtitleText here, matching the constructor; the root is cast
            // without a lookup.
            return new FragmentAudioBinding((ConstraintLayout) rootView, recyclerView, tvBack, subtitleText);
        }
        // Example: with recyclerView present but tvBack absent, subtitleText is never searched and
        // id is R.id.tvBack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
