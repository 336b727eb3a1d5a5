package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRoomListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * The order is root, icon, toggle, description, name, container. The two TextViews share a type,
   * as do the two ConstraintLayouts, so a misordered call compiles.
   */
  public ItemRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull SwitchCompat toggle,
      @NonNull TextView description, @NonNull TextView name, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.icon = icon;
    this.name = name;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
