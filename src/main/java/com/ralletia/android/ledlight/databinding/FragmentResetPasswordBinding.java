/*
 * Gives a fragment typed references to the views of R.layout.fragment_reset_password, so it need
 * not look them up again. inflate builds the view tree, attaches it to a parent only on request,
 * and passes the root to bind. bind finds a button, two EditTexts and a back image by id, then
 * hands them with the root to the constructor. The root must be a ConstraintLayout because bind
 * casts it, and getRoot returns that same object.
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

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton btnSetPassword;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText edtConfirmPassword;

  /**
   * edtPassword and edtConfirmPassword are both EditText. Swapping them at a call site compiles, but each
   * field then holds the other view.
   */
  public FragmentResetPasswordBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatButton btnSetPassword, @NonNull final EditText edtPassword,
      @NonNull final EditText edtConfirmPassword, @NonNull final ImageView imgBack) {
    this.rootLayout = rootLayout;
    this.btnSetPassword = btnSetPassword;
    this.edtPassword = edtPassword;
    this.edtConfirmPassword = edtConfirmPassword;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater returns the parent rather than
    // the new root when asked to attach, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view it tried. If
    // btnSetPassword is found but edtPassword is not, id is R.id.edtPassword when the throw below
    // runs.
    missingId: {
      id = R.id.btnSetPassword;
      AppCompatButton btnSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPassword == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, btnSetPassword, edtPassword, edtConfirmPassword, imgBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
