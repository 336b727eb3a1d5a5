package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.android.ledlight.R;

/**
 * Holds the views of the code-verify screen; every field is final and set once by the constructor.
 */
public final class FragmentCodeVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView hintText;

  /**
   * Does no lookup or null check of its own, so it relies on bind having already resolved every
   * view.
   */
  public FragmentCodeVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull EditText codeInput, @NonNull ImageView icon, @NonNull TextView messageText,
      @NonNull TextView timerText, @NonNull TextView resendText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.button = button;
    this.codeInput = codeInput;
    this.icon = icon;
    this.messageText = messageText;
    this.timerText = timerText;
    this.resendText = resendText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeVerifyBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup jumps past the return to the throw below, with id still holding the view that
    // failed.
    missingId: {
      id = R.id.button;
      AppCompatButton button = (AppCompatButton) ViewBindings.a(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = (EditText) ViewBindings.a(id, rootView);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.a(id, rootView);
      if (icon == null) {
        break missingId;
      }

      // inputContainer, inputContainerText and titleText must be present for bind to succeed, but
      // none of them is kept in a field.
      id = R.id.inputContainer;
      LinearLayout inputContainer = (LinearLayout) ViewBindings.a(id, rootView);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.inputContainerText;
      TextView inputContainerText = (TextView) ViewBindings.a(id, rootView);
      if (inputContainerText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings.a(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = (TextView) ViewBindings.a(id, rootView);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.resendText;
      TextView resendText = (TextView) ViewBindings.a(id, rootView);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = (TextView) ViewBindings.a(id, rootView);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.a(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root type throws
      // ClassCastException.
      return new FragmentCodeVerifyBinding((ConstraintLayout) rootView, button, codeInput, icon,
          messageText, timerText, resendText, hintText);
    }
    // Only the first absent view is named; views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
