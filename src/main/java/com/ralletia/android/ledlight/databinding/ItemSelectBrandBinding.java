/*
 * Binds the item_select_brand layout: a ConstraintLayout root holding an AppCompatTextView and a
 * view with id viewLine. The text view is stored in the field name, but it is looked up under the
 * id tvBrandName, so the field and the layout id do not match. inflate builds the tree and bind
 * resolves both children for the constructor.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemSelectBrandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewLine;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Takes name before viewLine. viewLine is typed as a plain View, so any view type can be passed
   * for it.
   */
  public ItemSelectBrandBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView name,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.viewLine = viewLine;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The addView below attaches the view, and a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_select_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBrandBinding bind(@NonNull View rootView) {
    int id;
    // The text view is looked up under tvBrandName, not name. If it is missing, the exception
    // names tvBrandName even before viewLine is checked.
    missingId: {
      id = R.id.tvBrandName;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // viewLine is typed as a plain View, so any kind of view under this id is accepted without a
      // cast failure.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemSelectBrandBinding((ConstraintLayout) rootView, name, viewLine);
    }
    // Gives the resource name of the id that was not found, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
