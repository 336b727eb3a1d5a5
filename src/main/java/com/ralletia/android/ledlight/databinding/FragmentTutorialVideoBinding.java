/*
 * Binds the tutorial-video fragment layout to typed fields. The inflate overloads inflate
 * R.layout.fragment_tutorial_video and pass the result to bind. bind looks up the frame container
 * and the YouTube player view by ID and then builds the binding. A layout without either child
 * makes bind throw instead of returning a partly filled binding.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentTutorialVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    public FragmentTutorialVideoBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout frameContainer,
            @NonNull YouTubePlayerView youtubePlayerView) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.youtubePlayerView = youtubePlayerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is rootLayout; frameContainer and youtubePlayerView are never returned here.
        return rootLayout;
    }

    @NonNull
    public static FragmentTutorialVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only with attachToRoot false, so the root takes layout
     * params from the parent but is added by hand below. Passing attachToParent true with a null
     * parent throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentTutorialVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tutorial_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTutorialVideoBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block with id still holding the ID that failed, so the
        // exception below names that view. For example, if frameContainer is found but
        // youtubePlayerView is not, the message ends with the resource name of
        // R.id.youtubePlayerView.
        missingId: {
            id = R.id.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.youtubePlayerView;
            YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
            if (youtubePlayerView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
            // ClassCastException here rather than the missing-view exception.
            return new FragmentTutorialVideoBinding((ConstraintLayout) rootView, frameContainer, youtubePlayerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
