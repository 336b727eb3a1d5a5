/*
 * Binds the item_room_title layout: a LinearLayout root holding TextViews with ids subtitle and
 * tvAction. inflate builds the tree and bind resolves both text views, then the constructor stores
 * them. The root is exposed twice, as rootView and rootLayout.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.android.ledlight.R;

public final class ItemRoomTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tvAction;

  /**
   * The same object as rootView, set from the same constructor argument.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * subtitle and tvAction are both TextView, so exchanging them compiles but binds each field to
   * the other view.
   */
  public ItemRoomTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitle,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.tvAction = tvAction;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. The addView below attaches the view and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomTitleBinding bind(@NonNull View rootView) {
    // Remembers which required child view was not found
    int id;
    // subtitle is looked up before tvAction, so when both are missing the exception names
    // subtitle.
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRoomTitleBinding((LinearLayout) rootView, subtitle, tvAction);
    }
    // Looks up the resource name of the id that failed so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
