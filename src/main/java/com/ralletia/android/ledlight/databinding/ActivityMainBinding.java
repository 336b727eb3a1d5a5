/*
 * Binds the main screen layout: bind looks up six child views by id in a fixed order, and inflate
 * creates the layout before handing its root to bind. Every field is set once in the constructor,
 * so a binding either holds all seven views or is never created.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralletia.android.ledlight.ui.widget.NonSwipeAbleViewPager;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

/**
 * Main screen binding with a FrameLayout root, which getRoot returns; the banner goes in adContainer.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final NonSwipeAbleViewPager viewPager;

    @NonNull
    public final View viewOptionCenter;

    @NonNull
    public final FrameLayout adContainer;

    public ActivityMainBinding(@NonNull FrameLayout rootLayout, @NonNull TabLayout tabLayout,
            @NonNull FrameLayout fragmentContainer, @NonNull View divider, @NonNull NonSwipeAbleViewPager viewPager, @NonNull View viewOptionCenter,
            @NonNull FrameLayout adContainer) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.fragmentContainer = fragmentContainer;
        this.divider = divider;
        this.viewPager = viewPager;
        this.viewOptionCenter = viewOptionCenter;
        this.adContainer = adContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout root even when a parent is given;
        // attaching happens below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, after a break, it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of the labelled block and skips the rest, so only the
        // first missing id in this order is reported.
        missingId: {
            id = R.id.tabLayout;
            // The declared type is what the found view is cast to, so a view of another class
            // under this id throws ClassCastException instead of breaking out.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.viewPager;
            NonSwipeAbleViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.viewOptionCenter;
            View viewOptionCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewOptionCenter == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root is cast to FrameLayout directly,
            // with no id lookup.
            return new ActivityMainBinding((FrameLayout) rootView, tabLayout, fragmentContainer, divider, viewPager, viewOptionCenter, adContainer);
        }
        // Example: if tabLayout and fragmentContainer are found but divider is not, id still holds
        // R.id.divider here and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
