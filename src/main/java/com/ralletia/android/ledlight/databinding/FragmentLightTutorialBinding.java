package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds four AppCompatTextViews and a WebView under one ConstraintLayout root.
 */
public final class FragmentLightTutorialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    @NonNull
    public final AppCompatTextView fourthTextView;

    /**
     * A WebView holds native resources. It lives exactly as long as the root view this binding
     * exposes.
     */
    @NonNull
    public final WebView webView;

    /**
     * The four text views share a type, so their order here fixes which field gets which view.
     */
    public FragmentLightTutorialBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView firstTextView,
            @NonNull AppCompatTextView secondTextView,
            @NonNull AppCompatTextView thirdTextView,
            @NonNull AppCompatTextView fourthTextView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
