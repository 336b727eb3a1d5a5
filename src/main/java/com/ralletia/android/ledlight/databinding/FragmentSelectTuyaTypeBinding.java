package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the FragmentSelectTuyaType layout. getRoot returns the ConstraintLayout given
 * as rootLayout.
 */
public final class FragmentSelectTuyaTypeBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Each argument has a distinct type, so the compiler rejects a misordered call.
   */
  public FragmentSelectTuyaTypeBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView imageView, @NonNull final RecyclerView recyclerView) {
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
