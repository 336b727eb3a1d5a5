/*
 * Binding for the customize-palette layout, whose root is a LinearLayout. inflate loads
 * R.layout.fragment_customize_palette, and bind requires imgNextColor and list before building the
 * binding. The first of the two that is missing is named in a NullPointerException.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentCustomizePaletteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgNextColor;

  @NonNull
  public final RecyclerView list;

  /**
   * The constructor stores the three references unchecked. bind is the path that confirms both
   * children exist.
   */
  public FragmentCustomizePaletteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNextColor,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.imgNextColor = imgNextColor;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizePaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizePaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind works on the layout's own LinearLayout. parent
    // only affects layout params.
    View root = inflater.inflate(R.layout.fragment_customize_palette, parent, false);
    // A null parent combined with true here throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizePaletteBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the missing view. Success returns from inside the
    // block.
    missingId: {
      id = R.id.imgNextColor;
      ImageView imgNextColor = ViewBindings.findChildViewById(rootView, id);
      if (imgNextColor == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root cast requires the layout to start with a LinearLayout, unlike the
      // ConstraintLayout roots elsewhere in this package.
      return new FragmentCustomizePaletteBinding((LinearLayout) rootView, imgNextColor, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
