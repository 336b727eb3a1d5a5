package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The root is a FrameLayout and image is typed as RoundedImageView; all references are final.
 */
public final class FragmentCustomizeSceneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout container;

  /**
   * titleText and subtitleText share a type, so swapping those arguments compiles but binds them
   * the wrong way round.
   */
  public FragmentCustomizeSceneBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
