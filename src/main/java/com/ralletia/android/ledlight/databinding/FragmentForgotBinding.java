/*
 * Binds fragment_forgot: a reset-password button, a nested form layout, an email field and a back
 * image under a ConstraintLayout root. inflate turns the layout resource into views, and bind
 * collects the four children by ID in field order. The holder is created only when each one is
 * found; otherwise the first missing ID is reported in a NullPointerException.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentForgotBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnResetPassword;

    /**
     * formLayout is a second ConstraintLayout field, looked up by ID below the root.
     */
    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final ImageView imgBack;

    public FragmentForgotBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnResetPassword,
            @NonNull ConstraintLayout formLayout,
            @NonNull EditText edtEmail,
            @NonNull ImageView imgBack) {
        this.rootView = rootView;
        this.btnResetPassword = btnResetPassword;
        this.formLayout = formLayout;
        this.edtEmail = edtEmail;
        this.imgBack = imgBack;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_forgot, parent, false);
        // attachToParent true needs a non-null parent, since addView is invoked on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnResetPassword;
            AppCompatButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnResetPassword == null) {
                break missingId;
            }

            id = R.id.formLayout;
            // The lookup's result type is inferred from the variable. A view under this ID that is
            // not a ConstraintLayout fails with ClassCastException.
            ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            // Reached only once all four lookups succeed.
            return new FragmentForgotBinding((ConstraintLayout) rootView, btnResetPassword, formLayout, edtEmail, imgBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
