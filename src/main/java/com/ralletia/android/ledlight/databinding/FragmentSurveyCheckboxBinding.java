package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the survey checkbox layout. bind builds it from an inflated root.
 */
public final class FragmentSurveyCheckboxBinding implements ViewBinding {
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

  public FragmentSurveyCheckboxBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView imageView, @NonNull final RecyclerView recyclerView,
      @NonNull final AppCompatTextView textView1, @NonNull final TextView textView2) {
    this.rootLayout = rootLayout;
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

  /**
   * All four children must exist and match their cast types, and rootView must be a
   * ConstraintLayout. Any failure throws before the object is created, so no half-filled binding
   * ever exists.
   */
  @NonNull
  public static FragmentSurveyCheckboxBinding bind(@NonNull final View rootView) {
    // Every listed child view is required; the first missing one is reported by resource name.
    int id;
    String missingId;
    // Keep id equal to the literal used in the lookup below it. The missing-view message is built
    // from id, not from the literal.
    id = 2131362142;
    final AppCompatImageView imageView = (AppCompatImageView) ViewBindings.a(2131362142, rootView);
    if (imageView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362361;
    final RecyclerView recyclerView = (RecyclerView) ViewBindings.a(2131362361, rootView);
    if (recyclerView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362616;
    // The cast is to AppCompatTextView, so a plain TextView with this ID fails with
    // ClassCastException. textView2 below accepts either type.
    final AppCompatTextView textView1 = (AppCompatTextView) ViewBindings.a(2131362616, rootView);
    if (textView1 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362629;
    final TextView textView2 = (TextView) ViewBindings.a(2131362629, rootView);
    if (textView2 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The arguments must follow the constructor order: imageView, recyclerView, textView1,
    // textView2.
    return new FragmentSurveyCheckboxBinding((ConstraintLayout) rootView, imageView, recyclerView, textView1, textView2);

  }
}
