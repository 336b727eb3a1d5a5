package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one routine-time layout. divider is typed as a plain View, so any view type
 * may fill it.
 */
public final class FragmentRoutineAdditionTimeBinding implements ViewBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * divider is the last argument although it is declared first. firstText and secondText share a
   * type, so only the caller keeps them apart.
   */
  public FragmentRoutineAdditionTimeBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final RecyclerView recyclerView, @NonNull final TextView firstText,
      @NonNull final TextView secondText, @NonNull final View divider) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
