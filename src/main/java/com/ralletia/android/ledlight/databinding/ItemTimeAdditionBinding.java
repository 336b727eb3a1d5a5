/*
 * Binds the item_time_addition layout, whose root is a single TextView. bind stores that root
 * under both rootView and label, so the two fields always hold the same object, and no child
 * lookups take place.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemTimeAdditionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView label;

  public ItemTimeAdditionBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_time_addition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeAdditionBinding bind(@NonNull View rootView) {
    // A null root would pass the TextView casts unnoticed, so this check is what rejects it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is stored in both fields. Any root that is not a TextView throws ClassCastException
    // here.
    return new ItemTimeAdditionBinding((TextView) rootView, (TextView) rootView);
  }
}
