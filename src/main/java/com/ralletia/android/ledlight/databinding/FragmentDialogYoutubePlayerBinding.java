package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binds the root layout, an image view and a YouTubePlayerView from the android-youtube-player
 * library. All three are final, set once and never replaced.
 */
public final class FragmentDialogYoutubePlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final YouTubePlayerView youTubePlayerView;

    public FragmentDialogYoutubePlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull YouTubePlayerView youTubePlayerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.youTubePlayerView = youTubePlayerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
