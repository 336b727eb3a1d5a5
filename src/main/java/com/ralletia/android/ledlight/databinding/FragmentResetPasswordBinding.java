package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one reset-password layout. Every field is final and is set once, in the
 * constructor.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText secondInput;

  /**
   * firstInput and secondInput are both EditText. Swapping them at a call site compiles, but each
   * field then holds the other view.
   */
  public FragmentResetPasswordBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatButton button, @NonNull final EditText firstInput,
      @NonNull final EditText secondInput, @NonNull final ImageView imageView) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
