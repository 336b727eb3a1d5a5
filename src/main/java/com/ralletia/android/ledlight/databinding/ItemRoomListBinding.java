/*
 * Binds the item_room_list layout: a ConstraintLayout root holding an ImageView with id icon, a
 * SwitchCompat with id switchOnOff, TextViews with ids description and name, and a
 * ConstraintLayout with id container. Both inflate overloads end in bind, which resolves the five
 * children in a fixed order and builds the binding from them. The binding also exposes the root
 * under a second field, rootLayout.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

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
  public final SwitchCompat switchOnOff;

  /**
   * Holds the same object as rootView; the constructor sets both from one argument, so it is never
   * a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The order is root, icon, switchOnOff, description, name, container. The two TextViews share a type,
   * as do the two ConstraintLayouts, so a misordered call compiles.
   */
  public ItemRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull SwitchCompat switchOnOff,
      @NonNull TextView description, @NonNull TextView name, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.icon = icon;
    this.name = name;
    this.switchOnOff = switchOnOff;
    // Aliases rootView rather than taking its own argument, so rootLayout == rootView always
    // holds.
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is icon, switchOnOff, description, name, container. For example, if only
    // container is missing, the first four succeed, id ends on container, and the exception names
    // it.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.switchOnOff;
      SwitchCompat switchOnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchOnOff == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the rest of the arguments follow the
      // constructor's order.
      return new ItemRoomListBinding((ConstraintLayout) rootView, icon, switchOnOff, description, name, container);
    }
    // Resolves the id left by the failed lookup to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
