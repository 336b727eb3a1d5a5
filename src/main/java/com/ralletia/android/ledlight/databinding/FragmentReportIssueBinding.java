/*
 * Binds fragment_report_issue under a ConstraintLayout root: a send button, four EditText fields,
 * a back image, a ScrollView and a FrameLayout. inflate turns the layout into views, and bind
 * collects the eight children by ID in field order. The holder is created only when each child is
 * present; otherwise the first missing ID is reported by resource name in a NullPointerException.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentReportIssueBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSend;

    @NonNull
    public final EditText edtBrand;

    /**
     * edtDes is an EditText like the other three inputs; this class reads nothing from any of
     * them.
     */
    @NonNull
    public final EditText edtDes;

    @NonNull
    public final EditText edtYourEmail;

    @NonNull
    public final EditText edtYourName;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ScrollView scrollView;

    /**
     * frameLayout is filled from the view with ID viewAds, not from an ID named after the field.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Stores the root and the eight child views as given, with no checks.
     */
    public FragmentReportIssueBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnSend,
            @NonNull EditText edtBrand,
            @NonNull EditText edtDes,
            @NonNull EditText edtYourEmail,
            @NonNull EditText edtYourName,
            @NonNull ImageView imgBack,
            @NonNull ScrollView scrollView,
            @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.edtBrand = edtBrand;
        this.edtDes = edtDes;
        this.edtYourEmail = edtYourEmail;
        this.edtYourName = edtYourName;
        this.imgBack = imgBack;
        this.scrollView = scrollView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation leaves attaching to the addView below. A true flag with a null parent throws
        // there.
        View root = inflater.inflate(R.layout.fragment_report_issue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportIssueBinding bind(@NonNull View rootView) {
        int id;
        // Example: if every EditText is found but imgBack is not, id is R.id.imgBack at the break,
        // so scrollView and viewAds are never looked up.
        missingId: {
            id = R.id.btnSend;
            AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.edtBrand;
            EditText edtBrand = ViewBindings.findChildViewById(rootView, id);
            if (edtBrand == null) {
                break missingId;
            }

            id = R.id.edtDes;
            EditText edtDes = ViewBindings.findChildViewById(rootView, id);
            if (edtDes == null) {
                break missingId;
            }

            id = R.id.edtYourEmail;
            EditText edtYourEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtYourEmail == null) {
                break missingId;
            }

            id = R.id.edtYourName;
            EditText edtYourName = ViewBindings.findChildViewById(rootView, id);
            if (edtYourName == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // This lookup uses R.id.viewAds. If that view is missing, the error names viewAds, not
            // frameLayout.
            id = R.id.viewAds;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // All eight lookups passed; the root must be a ConstraintLayout, or the cast throws.
            return new FragmentReportIssueBinding((ConstraintLayout) rootView, btnSend, edtBrand, edtDes, edtYourEmail, edtYourName, imgBack, scrollView, frameLayout);
        }
        // The resource name of the recorded ID is used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
