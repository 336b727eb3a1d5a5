package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemScenarioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final TextView title;

  /**
   * The order is root, icon, animation, title, container, overlay. root and container are both
   * LinearLayout, so exchanging them compiles but binds the wrong view.
   */
  public ItemScenarioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull LottieAnimationView animation,
      @NonNull TextView title, @NonNull LinearLayout container, @NonNull RelativeLayout overlay) {
    this.rootView = rootView;
    this.animation = animation;
    this.container = container;
    this.icon = icon;
    this.overlay = overlay;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
