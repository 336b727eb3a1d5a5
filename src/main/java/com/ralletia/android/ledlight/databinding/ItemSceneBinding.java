package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSceneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundedImageView image;

  /**
   * The order is root, image, caption, container. Root and container are both LinearLayout, so the
   * compiler cannot catch them swapped.
   */
  public ItemSceneBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView image,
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
