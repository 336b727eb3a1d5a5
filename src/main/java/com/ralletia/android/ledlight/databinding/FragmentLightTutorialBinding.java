/*
 * Binds fragment_light_tutorial: four AppCompatTextView fields and a WebView under a
 * ConstraintLayout root. inflate turns the layout into views, and bind fetches the five children
 * by ID in field order. bind returns a holder only when each child is found; otherwise it throws a
 * NullPointerException with the first missing ID's resource name.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentLightTutorialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvViewTutorial;

    @NonNull
    public final AppCompatTextView tvContinue;

    /**
     * webView is a framework WebView; this class only looks it up and applies no settings to it.
     */
    @NonNull
    public final WebView webView;

    /**
     * Assigns the root and the five children as given; bind is the path that checks them first.
     */
    public FragmentLightTutorialBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvCancel,
            @NonNull AppCompatTextView tvViewTutorial,
            @NonNull AppCompatTextView tvContinue,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvCancel = tvCancel;
        this.tvViewTutorial = tvViewTutorial;
        this.tvContinue = tvContinue;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLightTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLightTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only informs layout params during inflation. Attaching happens
        // below, and a null parent there throws when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_light_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLightTutorialBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which ID is reported. If both tvCancel and webView are absent,
        // the break at tvCancel means only tvCancel is named.
        missingId: {
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvViewTutorial;
            AppCompatTextView tvViewTutorial = ViewBindings.findChildViewById(rootView, id);
            if (tvViewTutorial == null) {
                break missingId;
            }

            id = R.id.tvContinue;
            AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.webView;
            // A view under this ID that is not a WebView fails the implicit cast on assignment.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
            return new FragmentLightTutorialBinding((ConstraintLayout) rootView, tvTitle, tvCancel, tvViewTutorial, tvContinue, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
