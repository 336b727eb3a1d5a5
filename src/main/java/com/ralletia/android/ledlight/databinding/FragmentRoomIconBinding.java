package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one room-icon layout. getRoot returns the ConstraintLayout given as
 * rootLayout.
 */
public final class FragmentRoomIconBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Arguments come in a different order from the fields. titleText precedes subtitleText, and both
   * are TextView, so a swap compiles unnoticed.
   */
  public FragmentRoomIconBinding(@NonNull final ConstraintLayout rootLayout,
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
