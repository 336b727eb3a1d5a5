/*
 * Binds the item_scenario_select layout: a LinearLayout root holding an ImageView with id imgCheck
 * and a TextView with id label. Both inflate overloads funnel into bind, which resolves the two
 * children and passes them to the constructor along with the root.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemScenarioSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView label;

  /**
   * imgCheck comes before rootView here. Callers must use this argument order rather than the field
   * order.
   */
  public ItemScenarioSelectBinding(@NonNull ImageView imgCheck, @NonNull LinearLayout rootView,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenarioSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenarioSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_scenario_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenarioSelectBinding bind(@NonNull View rootView) {
    int id;
    // imgCheck is looked up before label, so if both are missing the message names imgCheck.
    missingId: {
      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and placed second, after imgCheck, as the constructor
      // expects.
      return new ItemScenarioSelectBinding(imgCheck, (LinearLayout) rootView, label);
    }
    // Resolves the id that failed to a resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
