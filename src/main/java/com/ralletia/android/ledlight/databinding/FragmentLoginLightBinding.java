/*
 * Binds fragment_login_light under a ConstraintLayout root, with several text inputs, a login
 * button, a Group, a back image, a nested layout and a text view. inflate builds the tree, and
 * bind looks up nine children by ID in field order. The holder is built only when all nine are
 * present; otherwise bind throws a NullPointerException that names the first missing one. Three
 * further fields are filled from existing arguments rather than from their own lookups.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentLoginLightBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final AppCompatEditText primaryInput;

    /**
     * edtEmail is an EditText stored separately from primaryInput. The constructor does not
     * check that they are different views.
     */
    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final AppCompatEditText secondaryInput;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final Group groupWyze;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView textView;

    /**
     * secondaryEditText has no ID of its own; the constructor sets it to the edtPassword view.
     */
    @NonNull
    public final EditText secondaryEditText;

    /**
     * editTextUsername is the same object as edtEmail, assigned in the constructor.
     */
    @NonNull
    public final EditText editTextUsername;

    /**
     * editTextPassword is the same object as edtPassword, so it and secondaryEditText both refer
     * to one view.
     */
    @NonNull
    public final EditText editTextPassword;

    /**
     * Takes nine children and stores them as given, without null checks.
     */
    public FragmentLoginLightBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnLogin,
            @NonNull AppCompatEditText primaryInput,
            @NonNull EditText edtEmail,
            @NonNull AppCompatEditText secondaryInput,
            @NonNull EditText edtPassword,
            @NonNull Group groupWyze,
            @NonNull AppCompatImageView imgBack,
            @NonNull ConstraintLayout containerLayout,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.primaryInput = primaryInput;
        this.edtEmail = edtEmail;
        this.secondaryInput = secondaryInput;
        this.edtPassword = edtPassword;
        this.groupWyze = groupWyze;
        this.imgBack = imgBack;
        this.containerLayout = containerLayout;
        this.textView = textView;
        // These three assignments reuse earlier arguments. Text set through editTextPassword or
        // secondaryEditText reads back from edtPassword, and editTextUsername mirrors edtEmail.
        this.secondaryEditText = edtPassword;
        this.editTextUsername = edtEmail;
        this.editTextPassword = edtPassword;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginLightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below. A null parent with attachToParent true throws
        // there.
        View root = inflater.inflate(R.layout.fragment_login_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginLightBinding bind(@NonNull View rootView) {
        int id;
        // Example: if primaryInput and edtEmail are found but secondaryInput is not, id is
        // R.id.secondaryInput when the block exits, and its resource name goes into the message.
        missingId: {
            id = R.id.btnLogin;
            AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.primaryInput;
            AppCompatEditText primaryInput = ViewBindings.findChildViewById(rootView, id);
            if (primaryInput == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.secondaryInput;
            AppCompatEditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
            if (secondaryInput == null) {
                break missingId;
            }

            id = R.id.edtPassword;
            EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.groupWyze;
            Group groupWyze = ViewBindings.findChildViewById(rootView, id);
            if (groupWyze == null) {
                break missingId;
            }

            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            // containerLayout is a ConstraintLayout looked up by ID below the root.
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Only the nine looked-up children are passed, and the cast requires a
            // ConstraintLayout root.
            return new FragmentLoginLightBinding((ConstraintLayout) rootView, btnLogin, primaryInput, edtEmail, secondaryInput, edtPassword, groupWyze, imgBack, containerLayout, textView);
        }
        // The ID recorded at the break is converted to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
