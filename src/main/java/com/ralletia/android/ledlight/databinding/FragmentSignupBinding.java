/*
 * Binds the views of the fragment_signup layout: two EditText fields, an AppCompatButton, an
 * ImageView and three TextViews. inflate builds the tree from that layout and passes its root to
 * bind. bind finds the seven children in a fixed order and stops at the first absent one with a
 * NullPointerException carrying its resource name. Otherwise it returns an instance whose final
 * fields keep those references.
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

public final class FragmentSignupBinding implements ViewBinding {
  /**
   * The inflated ConstraintLayout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPassword;

  /**
   * Typed as AppCompatButton, so the layout must declare a view of that class or a subclass under
   * this id, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTopLogin;

  @NonNull
  public final TextView tvBotLogin;

  @NonNull
  public final TextView tvViewTutorial;

  /**
   * Reachable only through bind, which guarantees none of the seven references is null.
   */
  private FragmentSignupBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtEmail, @NonNull EditText edtPassword, @NonNull AppCompatButton btnSignup, @NonNull ImageView imgBack, @NonNull TextView tvTopLogin, @NonNull TextView tvBotLogin, @NonNull TextView tvViewTutorial) {
    this.rootView = rootView;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.btnSignup = btnSignup;
    this.imgBack = imgBack;
    this.tvTopLogin = tvTopLogin;
    this.tvBotLogin = tvBotLogin;
    this.tvViewTutorial = tvViewTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent then only shapes the
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that, after a break, it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.edtEmail;
      // A null result means no view with this id exists below rootView, and the remaining lookups
      // are skipped.
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvTopLogin;
      TextView tvTopLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLogin == null) {
        break missingId;
      }

      id = R.id.tvBotLogin;
      TextView tvBotLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBotLogin == null) {
        break missingId;
      }

      id = R.id.tvViewTutorial;
      TextView tvViewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTutorial == null) {
        break missingId;
      }

      // Runs only if all seven lookups found their views. The root must itself be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentSignupBinding((ConstraintLayout) rootView, edtEmail, edtPassword, btnSignup, imgBack, tvTopLogin, tvBotLogin, tvViewTutorial);
    }
    // The message holds the full resource name, for example one ending in ":id/edtPassword" when
    // only the password field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
