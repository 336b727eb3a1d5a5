/*
 * Binds the tutorial layout: a ConstraintLayout root, a next button and a pager of class
 * CustomDurationViewPager. inflate builds the views and calls bind, which finds the button first
 * and the pager second and fails on the first one absent.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralletia.android.ledlight.ui.widget.CustomDurationViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ActivityTutorialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The view under this id must be an AppCompatButton or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final CustomDurationViewPager tutorialPager;

    public ActivityTutorialBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton btnNext,
            @NonNull CustomDurationViewPager tutorialPager) {
        this.rootLayout = rootLayout;
        this.btnNext = btnNext;
        this.tutorialPager = tutorialPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout root rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTutorialBinding bind(@NonNull View rootView) {
        int id;
        // If btnNext is missing the pager is never looked up, so a layout lacking both reports
        // only btnNext.
        missingId: {
            id = R.id.btnNext;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.tutorialPager;
            // The view must be a CustomDurationViewPager or a subclass; a different pager class
            // here throws ClassCastException rather than the missing-id error.
            CustomDurationViewPager tutorialPager = ViewBindings.findChildViewById(rootView, id);
            if (tutorialPager == null) {
                break missingId;
            }

            return new ActivityTutorialBinding((ConstraintLayout) rootView, btnNext, tutorialPager);
        }
        // The message uses the resource name of whichever id was being looked up when the block
        // broke.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
