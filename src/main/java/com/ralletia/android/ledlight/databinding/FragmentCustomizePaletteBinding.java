package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a LinearLayout, not a ConstraintLayout; code casting getRoot's result must use
 * LinearLayout.
 */
public final class FragmentCustomizePaletteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  public FragmentCustomizePaletteBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.icon = icon;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
