package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the tutorial layout. getRoot returns the ConstraintLayout given as
 * rootLayout.
 */
public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Each argument has a distinct type, so a misordered call fails to compile.
   */
  public FragmentTutorialBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final ImageView imageView, @NonNull final RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
