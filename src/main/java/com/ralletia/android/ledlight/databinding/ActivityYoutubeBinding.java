package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * YouTube screen binding whose root is the ConstraintLayout that getRoot returns.
 */
public final class ActivityYoutubeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backImage;

    /**
     * This is android.widget.Toolbar, not the AppCompat widget, so it needs API 21 or later.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    public ActivityYoutubeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backImage,
            @NonNull Toolbar toolbar, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
