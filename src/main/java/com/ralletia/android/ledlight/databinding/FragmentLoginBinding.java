/*
 * Holds the fragment_login layout's views in final fields so callers look each up only once.
 * inflate builds the layout and passes its root to bind. bind checks seven ids in order and throws
 * naming the first one missing. Otherwise it returns an instance exposing them, with the root
 * reachable only through getRoot.
 */
package com.ralletia.android.ledlight.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextView tvSignup;

  @NonNull
  public final TextView tvCreateAccount;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack, @NonNull EditText edtEmail, @NonNull EditText edtPassword, @NonNull TextView tvForgot, @NonNull AppCompatButton btnLogin, @NonNull TextView tvSignup, @NonNull TextView tvCreateAccount) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.tvForgot = tvForgot;
    this.btnLogin = btnLogin;
    this.tvSignup = tvSignup;
    this.tvCreateAccount = tvCreateAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind gets the layout root rather than the parent; attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the block knows which id failed.
    int id;
    missingId: {
      id = R.id.imgBack;
      // The type on the left sets the cast inside findChildViewById; a same-id view of another
      // class throws ClassCastException here.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.tvForgot;
      TextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tvSignup;
      TextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      id = R.id.tvCreateAccount;
      TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      // All seven views were found; the cast throws if the root is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, imgBack, edtEmail, edtPassword, tvForgot, btnLogin, tvSignup, tvCreateAccount);
    }
    // Yields package:id/name, so a missing btnLogin is reported ending in :id/btnLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
