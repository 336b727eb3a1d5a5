/*
 * Holds typed references for the fragment_dialog_youtube_player layout: a back image and a
 * YouTubePlayerView inside a ConstraintLayout root. The two inflate overloads produce the view
 * tree and pass it to bind. bind fetches imgBack and then youtubePlayer by ID and builds the
 * holder only if both exist.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentDialogYoutubePlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final YouTubePlayerView youtubePlayer;

    public FragmentDialogYoutubePlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull YouTubePlayerView youtubePlayer) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.youtubePlayer = youtubePlayer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no parent layout
        // params applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_youtube_player, parent, false);
        // Attaching is done by hand after inflation. A null parent with attachToParent true throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogYoutubePlayerBinding bind(@NonNull View rootView) {
        int id;
        // imgBack is checked before youtubePlayer, so when both are absent the exception names
        // imgBack.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.youtubePlayer;
            YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
            if (youtubePlayer == null) {
                break missingId;
            }

            return new FragmentDialogYoutubePlayerBinding((ConstraintLayout) rootView, imgBack, youtubePlayer);
        }
        // getResourceName turns the numeric ID of the first missing view into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
