package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an image view, a text view, a FrameLayout and a WebView under one ConstraintLayout root.
 */
public final class FragmentOtherSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The WebView shares the lifetime of the root view. It is not released by this class.
     */
    @NonNull
    public final WebView webView;

    /**
     * Each parameter has a distinct type here, so a misordered call fails to compile.
     */
    public FragmentOtherSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull FrameLayout frameLayout,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.frameLayout = frameLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
