/*
 * Binds the zone light-add screen's layout. inflate builds R.layout.fragment_zone_light_add, and
 * bind finds the light list, the back and done texts and a frame container under the root, then
 * casts the root to ConstraintLayout. Lookups run in a fixed order, and the first missing one
 * aborts the bind with an exception naming its ID.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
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

/**
 * Holds the views of the zone light-add screen. Arguments map to fields by position only, so
 * swapping tvBack and tvDone at a call site compiles without error.
 */
public final class FragmentZoneLightAddBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView lightList;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final FrameLayout frameContainer;

    public FragmentZoneLightAddBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView lightList,
            @NonNull TextView tvBack,
            @NonNull TextView tvDone,
            @NonNull FrameLayout frameContainer) {
        this.rootLayout = rootLayout;
        this.lightList = lightList;
        this.tvBack = tvBack;
        this.tvDone = tvDone;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentZoneLightAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the returned root has no parent and the caller must add it. With
     * true, parent must not be null because addView is called on it.
     */
    @NonNull
    public static FragmentZoneLightAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_zone_light_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZoneLightAddBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the constructor call, and the value left in id then identifies the failed
        // lookup. For example, a layout without tvDone yields a message naming R.id.tvDone even
        // though lightList and tvBack were found.
        missingId: {
            id = R.id.lightList;
            RecyclerView lightList = ViewBindings.findChildViewById(rootView, id);
            if (lightList == null) {
                break missingId;
            }

            id = R.id.tvBack;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvDone;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // The root is never looked up, only cast, so a root of another type throws
            // ClassCastException rather than the missing-view exception.
            return new FragmentZoneLightAddBinding((ConstraintLayout) rootView, lightList, tvBack, tvDone, frameContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
