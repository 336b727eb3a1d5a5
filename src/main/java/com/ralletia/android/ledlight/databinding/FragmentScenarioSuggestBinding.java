package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the scenario-suggest layout. getRoot returns the ConstraintLayout given as
 * rootLayout.
 */
public final class FragmentScenarioSuggestBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  /**
   * frameLayout is the last argument although it is declared second. Each argument has its own
   * type, so a misplaced one fails to compile.
   */
  public FragmentScenarioSuggestBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatButton button, @NonNull final RecyclerView recyclerView,
      @NonNull final TextView textView, @NonNull final FrameLayout frameLayout) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
