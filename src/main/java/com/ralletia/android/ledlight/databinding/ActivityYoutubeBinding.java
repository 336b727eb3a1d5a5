/*
 * Binds a layout holding a back image, a toolbar and a WebView under a ConstraintLayout root.
 * inflate builds the views and calls bind, which looks up the three children in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ActivityYoutubeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imgBack;

    /**
     * The platform android.widget.Toolbar type; the view under this id must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    public ActivityYoutubeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imgBack,
            @NonNull Toolbar toolbar, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.imgBack = imgBack;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout root rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_youtube, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYoutubeBinding bind(@NonNull View rootView) {
        int id;
        // Order is imgBack, toolbar, webView; if imgBack is missing, neither of the others is
        // searched.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens only after all three lookups succeed.
            return new ActivityYoutubeBinding((ConstraintLayout) rootView, imgBack, toolbar, webView);
        }
        // Example: a layout lacking only webView reaches here with id equal to R.id.webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
