package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralletia.android.ledlight.ui.widget.color.ColorCircleView;

public final class ItemPaletteColorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ColorCircleView colorCircle;

  @NonNull
  public final RelativeLayout container;

  /**
   * rootView and container are both RelativeLayout, so the compiler cannot catch them in the wrong
   * slots. Keep root first and container last.
   */
  public ItemPaletteColorBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorCircleView colorCircle, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.colorCircle = colorCircle;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
