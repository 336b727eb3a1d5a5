package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Holds the three views of the tutorial video screen. Every field is final and set once, so a
 * recreated view hierarchy needs a new binding.
 */
public final class FragmentTutorialVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final YouTubePlayerView youTubePlayer;

    public FragmentTutorialVideoBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout frameContainer,
            @NonNull YouTubePlayerView youTubePlayer) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.youTubePlayer = youTubePlayer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is rootLayout; frameContainer and youTubePlayer are never returned here.
        return rootLayout;
    }
}
