package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the survey layout. textView1 is an AppCompatTextView, while textView2 is a
 * plain TextView.
 */
public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * textView1 requires an AppCompatTextView. textView2 accepts any TextView, so an
   * AppCompatTextView could be passed there by mistake and still compile.
   */
  public FragmentSurveyBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final EditText editText, @NonNull final AppCompatImageView imageView,
      @NonNull final RecyclerView recyclerView, @NonNull final AppCompatTextView textView1,
      @NonNull final TextView textView2) {
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
