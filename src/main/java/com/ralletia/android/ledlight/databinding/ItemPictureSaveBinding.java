package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPictureSaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundedImageView image;

  /**
   * The order is root, image, caption, container. The first and last are both LinearLayout, so
   * exchanging them still compiles and binds the wrong view.
   */
  public ItemPictureSaveBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView image,
      @NonNull TextView caption, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.caption = caption;
    this.container = container;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
