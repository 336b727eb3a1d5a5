/*
 * Binds fragment_other_setting: a back image, a text view, a FrameLayout and a WebView under a
 * ConstraintLayout root. Both inflate overloads hand the new tree to bind, which looks up the four
 * children by ID in that order. The holder is built only when each child is found; the first
 * missing one ends the lookups with a NullPointerException naming its resource.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentOtherSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView textView;

    /**
     * frameLayout is a plain FrameLayout container; this class puts nothing into it.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final WebView webView;

    public FragmentOtherSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgBack,
            @NonNull TextView textView,
            @NonNull FrameLayout frameLayout,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.textView = textView;
        this.frameLayout = frameLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView below, which throws on a null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_other_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtherSettingBinding bind(@NonNull View rootView) {
        int id;
        // Example: with imgBack and textView found and frameLayout missing, id is R.id.frameLayout
        // at the break, and webView is never looked up.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.webView;
            // Any view under this ID that is not a WebView fails the implicit cast.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, or the cast throws.
            return new FragmentOtherSettingBinding((ConstraintLayout) rootView, imgBack, textView, frameLayout, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
