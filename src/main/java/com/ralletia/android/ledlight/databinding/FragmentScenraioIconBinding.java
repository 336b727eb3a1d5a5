package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one scenario-icon layout. getRoot returns the ConstraintLayout given as
 * rootLayout.
 */
public final class FragmentScenraioIconBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * titleText precedes subtitleText here, and both are TextView. A swapped call compiles, and each
   * field then holds the other view.
   */
  public FragmentScenraioIconBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final RecyclerView recyclerView, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
