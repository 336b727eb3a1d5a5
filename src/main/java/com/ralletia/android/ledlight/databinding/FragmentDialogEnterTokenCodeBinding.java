/*
 * Binds the token-entry dialog layout. inflate loads R.layout.fragment_dialog_enter_token_code and
 * passes the root to bind, which resolves eight children in a fixed order and stores every one of
 * them with the ConstraintLayout root. The first ID not found stops the lookups and is named in a
 * NullPointerException, so bind never returns a partly filled binding. Each field has the same
 * name as its ID, and its declared type fixes the class that view must have in the layout.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentDialogEnterTokenCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final EditText edtToken;

  @NonNull
  public final AppCompatTextView tvHowToGetToken;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final TextView tvViewTutorial;

  /**
   * Several consecutive parameters are TextView or AppCompatTextView. The compiler catches a type
   * mismatch but not two TextViews swapped, such as tvBack and resendText.
   */
  public FragmentDialogEnterTokenCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull EditText edtToken,
      @NonNull AppCompatTextView tvHowToGetToken, @NonNull TextView messageText,
      @NonNull TextView tvBack, @NonNull TextView resendText,
      @NonNull AppCompatTextView hintText, @NonNull TextView tvViewTutorial) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtToken = edtToken;
    this.tvHowToGetToken = tvHowToGetToken;
    this.messageText = messageText;
    this.tvBack = tvBack;
    this.resendText = resendText;
    this.hintText = hintText;
    this.tvViewTutorial = tvViewTutorial;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogEnterTokenCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEnterTokenCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind always receives the dialog layout's root.
    // parent contributes only layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_enter_token_code, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogEnterTokenCodeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block with id set to the missing ID. Reaching the end returns the
    // finished binding.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtToken;
      EditText edtToken = ViewBindings.findChildViewById(rootView, id);
      if (edtToken == null) {
        break missingId;
      }

      id = R.id.tvHowToGetToken;
      // tvHowToGetToken and hintText are typed AppCompatTextView, so the layout must declare them
      // with that class or a subclass. The other text views only need to be TextView.
      AppCompatTextView tvHowToGetToken = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToGetToken == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.resendText;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tvViewTutorial;
      TextView tvViewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTutorial == null) {
        break missingId;
      }

      // Arguments follow constructor order. The root cast requires a ConstraintLayout at the top
      // of the layout.
      return new FragmentDialogEnterTokenCodeBinding((ConstraintLayout) rootView, btnContinue, edtToken, tvHowToGetToken, messageText, tvBack, resendText, hintText, tvViewTutorial);
    }
    // id is the first of the eight IDs that was not found. Its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
