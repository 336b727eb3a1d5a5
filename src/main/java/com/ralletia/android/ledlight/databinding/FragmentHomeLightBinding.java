/*
 * Binds fragment_home_light under a ScrollView root: an add button, a constraint Group, an image,
 * a list, five text views and a separator view. inflate builds the tree, and bind looks up these
 * ten children by ID in field order. The holder is created only when each is found; the first
 * missing ID ends in a NullPointerException.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentHomeLightBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final AppCompatButton btnAdd;

    /**
     * Group is a ConstraintLayout helper class. It is found by ID like any other child here.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvSeeTutorial;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView statusTextView;

    /**
     * tvBannerCTA is an AppCompatTextView while the other text fields are plain TextView.
     */
    @NonNull
    public final AppCompatTextView tvBannerCTA;

    @NonNull
    public final TextView valueTextView;

    @NonNull
    public final View separatorView;

    /**
     * recyclerViewLight is not looked up by bind and has no constructor parameter; it is filled
     * from the recyclerView argument.
     */
    @NonNull
    public final RecyclerView recyclerViewLight;

    /**
     * Takes ten child views. Callers outside bind must pass non-null views themselves, since
     * nothing here checks them.
     */
    public FragmentHomeLightBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton btnAdd,
            @NonNull Group group,
            @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvSeeTutorial,
            @NonNull TextView subtitleTextView,
            @NonNull TextView statusTextView,
            @NonNull AppCompatTextView tvBannerCTA,
            @NonNull TextView valueTextView,
            @NonNull View separatorView) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.group = group;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.tvSeeTutorial = tvSeeTutorial;
        this.subtitleTextView = subtitleTextView;
        this.statusTextView = statusTextView;
        this.tvBannerCTA = tvBannerCTA;
        this.valueTextView = valueTextView;
        this.separatorView = separatorView;
        // recyclerView and recyclerViewLight now refer to the same RecyclerView, so setting an
        // adapter or layout manager through either affects that one list.
        this.recyclerViewLight = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeLightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; only the addView below does. That call needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeLightBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the most recently tried ID, so leaving the block early reports exactly
        // the view whose lookup came back null.
        missingId: {
            id = R.id.btnAdd;
            AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvSeeTutorial;
            TextView tvSeeTutorial = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeTutorial == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.statusTextView;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            id = R.id.tvBannerCTA;
            // This lookup expects an AppCompatTextView, so a plain TextView under that ID would
            // throw ClassCastException at this assignment.
            AppCompatTextView tvBannerCTA = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerCTA == null) {
                break missingId;
            }

            id = R.id.valueTextView;
            TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            id = R.id.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // The root is cast to ScrollView; any other root type throws ClassCastException.
            return new FragmentHomeLightBinding((ScrollView) rootView, btnAdd, group, imageView, recyclerView, tvSeeTutorial, subtitleTextView, statusTextView, tvBannerCTA, valueTextView, separatorView);
        }
        // The missing ID is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
