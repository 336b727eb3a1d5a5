/*
 * Binds the item_runtime_permission layout: a ConstraintLayout root holding AppCompatImageViews
 * with ids icon and imgEnable and AppCompatTextViews with ids description, tvEnable and title.
 * Both inflate overloads end in bind. bind resolves the five children in the constructor's
 * argument order, stopping at the first one that is missing, and builds the binding from them. All
 * fields are final and set once.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemRuntimePermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView tvEnable;

  @NonNull
  public final AppCompatImageView imgEnable;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The order is root, icon, imgEnable, description, tvEnable, title. The three text views share a
   * type, as do the two image views, so a misordered call still compiles.
   */
  public ItemRuntimePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView imgEnable,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView tvEnable,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.tvEnable = tvEnable;
    this.imgEnable = imgEnable;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuntimePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuntimePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The branch below attaches the view, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_runtime_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuntimePermissionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run icon, imgEnable, description, tvEnable, title. For example, with imgEnable
    // and title both missing, the block stops at imgEnable and the exception names it; title is
    // never reached.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgEnable;
      AppCompatImageView imgEnable = ViewBindings.findChildViewById(rootView, id);
      if (imgEnable == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvEnable;
      AppCompatTextView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The same-typed views go in constructor
      // order, so their positions must match it.
      return new ItemRuntimePermissionBinding((ConstraintLayout) rootView, icon, imgEnable, description, tvEnable, title);
    }
    // Resolves the numeric id the block stopped on into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
