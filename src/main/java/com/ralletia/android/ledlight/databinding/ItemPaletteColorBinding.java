/*
 * Binds the item_palette_color layout: a RelativeLayout root holding a ColorCircleView with id
 * colorCircle and a RelativeLayout with id container. Both inflate overloads funnel into bind,
 * which resolves the two children and stores them with the root in final fields.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralletia.android.ledlight.ui.widget.color.ColorCircleView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemPaletteColorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ColorCircleView colorCircle;

  @NonNull
  public final RelativeLayout container;

  /**
   * The order is root, colorCircle, container. Root and container are both RelativeLayout, so
   * swapping them compiles but binds the wrong view.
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

  @NonNull
  public static ItemPaletteColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaletteColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets the parent's layout params; the manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_palette_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaletteColorBinding bind(@NonNull View rootView) {
    int id;
    // colorCircle is checked first and container second; whichever lookup first returns null
    // decides the id named in the exception.
    missingId: {
      id = R.id.colorCircle;
      ColorCircleView colorCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ItemPaletteColorBinding((RelativeLayout) rootView, colorCircle, container);
    }
    // Resolves the missing id to its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
