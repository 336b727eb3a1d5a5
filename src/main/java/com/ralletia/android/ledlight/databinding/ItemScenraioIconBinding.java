/*
 * Binds the item_scenraio_icon layout: a RelativeLayout root holding an ImageView with id icon and
 * a RelativeLayout with id viewRoom. Both inflate overloads end in bind, which resolves the two
 * children and passes them, with the root, to the constructor.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemScenraioIconBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout viewRoom;

  @NonNull
  public final ImageView icon;

  /**
   * The icon sits between two RelativeLayouts. Root goes first and viewRoom last, since swapping
   * them would still compile.
   */
  public ItemScenraioIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull RelativeLayout viewRoom) {
    this.rootView = rootView;
    this.viewRoom = viewRoom;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenraioIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenraioIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the branch below attaches the view; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scenraio_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenraioIconBinding bind(@NonNull View rootView) {
    int id;
    // icon is checked before viewRoom, so if both are absent the exception names icon. A view of
    // the wrong class under either id fails with ClassCastException at its assignment.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.viewRoom;
      RelativeLayout viewRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewRoom == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws.
      return new ItemScenraioIconBinding((RelativeLayout) rootView, icon, viewRoom);
    }
    // Resolves the id the block stopped on into a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
