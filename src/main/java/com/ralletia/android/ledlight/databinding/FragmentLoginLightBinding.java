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

/**
 * Login layout. Each AppCompatEditText input is paired with a separate EditText field, and the
 * root and containerLayout are both ConstraintLayout.
 */
public final class FragmentLoginLightBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final AppCompatEditText edtEmail;

    /**
     * editTextUsername is an EditText stored separately from edtEmail. The constructor does not
     * check that they are different views.
     */
    @NonNull
    public final EditText editTextUsername;

    @NonNull
    public final AppCompatEditText edtPassword;

    @NonNull
    public final EditText editTextPassword;

    /**
     * Group toggles the visibility of its referenced views together.
     */
    @NonNull
    public final Group groupWyze;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView textView;

    /**
     * Two ConstraintLayouts and two input/EditText pairs of matching types. Argument order alone
     * decides which field receives which view.
     */
    public FragmentLoginLightBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnLogin,
            @NonNull AppCompatEditText edtEmail,
            @NonNull EditText editTextUsername,
            @NonNull AppCompatEditText edtPassword,
            @NonNull EditText editTextPassword,
            @NonNull Group groupWyze,
            @NonNull AppCompatImageView imgBack,
            @NonNull ConstraintLayout containerLayout,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.edtEmail = edtEmail;
        this.editTextUsername = editTextUsername;
        this.edtPassword = edtPassword;
        this.editTextPassword = editTextPassword;
        this.groupWyze = groupWyze;
        this.imgBack = imgBack;
        this.containerLayout = containerLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginLightBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnLogin;
            AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.editTextUsername;
            EditText editTextUsername = ViewBindings.findChildViewById(rootView, id);
            if (editTextUsername == null) {
                break missingId;
            }

            id = R.id.edtPassword;
            AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.editTextPassword;
            EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextPassword == null) {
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
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new FragmentLoginLightBinding((ConstraintLayout) rootView, btnLogin, edtEmail, editTextUsername, edtPassword, editTextPassword, groupWyze, imgBack, containerLayout, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
