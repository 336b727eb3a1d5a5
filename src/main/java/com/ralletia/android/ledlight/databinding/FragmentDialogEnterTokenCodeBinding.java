package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the token-code dialog, with a ConstraintLayout root and eight final child views set
 * only by the constructor.
 */
public final class FragmentDialogEnterTokenCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * Many parameters share the TextView or AppCompatTextView type, so misordered arguments compile
   * yet wire the wrong views; keep the order of the field list.
   */
  public FragmentDialogEnterTokenCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull EditText codeInput,
      @NonNull AppCompatTextView titleText, @NonNull TextView messageText,
      @NonNull TextView timerText, @NonNull TextView resendText,
      @NonNull AppCompatTextView hintText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.button = button;
    this.codeInput = codeInput;
    this.titleText = titleText;
    this.messageText = messageText;
    this.timerText = timerText;
    this.resendText = resendText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
