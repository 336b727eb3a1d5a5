package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the routine-create layout. It has two ConstraintLayouts: rootLayout, which
 * getRoot returns, and contentLayout, a separate field.
 */
public final class FragmentRoutineCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Several arguments share a type: two RecyclerViews, three TextViews and two ConstraintLayouts.
   * rootLayout is first and contentLayout last, and a mixed-up order still compiles.
   */
  public FragmentRoutineCreateBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final EditText nameEdit, @NonNull final ImageView iconImage,
      @NonNull final RecyclerView recyclerView1, @NonNull final RecyclerView recyclerView2,
      @NonNull final TextView titleText, @NonNull final TextView labelText,
      @NonNull final TextView valueText, @NonNull final FrameLayout frameLayout,
      @NonNull final ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.nameEdit = nameEdit;
    this.iconImage = iconImage;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.titleText = titleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
