/*
 * Binds the item_billing layout: four TextViews and the root ConstraintLayout. inflate builds the
 * tree and passes its root to bind, which looks up the four TextViews and throws a
 * NullPointerException naming the first one absent. layoutItem is never looked up; bind passes the
 * root for it, so layoutItem and getRoot always return the same object.
 */
package com.ralletia.android.ledlight.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself rather than a child. Listeners or backgrounds set through it apply to the
   * whole item.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOldPrice;

  /**
   * Takes the root twice, as rootView and as layoutItem, and stores both without checks.
   */
  private ItemBillingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutItem, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvDescription, @NonNull TextView tvOldPrice) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvDescription = tvDescription;
    this.tvOldPrice = tvOldPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is left to the addView step,
    // which runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ItemBillingBinding bind(@NonNull View rootView) {
    // Kept outside the block so the id of a failed lookup survives the break.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // R.id.tvDescription is also looked up by other item bindings. The search is limited to the
      // views under rootView, so the shared id does not mix up layouts.
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      // Four lookups succeeded. The root is cast twice, and both casts need the item's top element
      // to be a ConstraintLayout.
      return new ItemBillingBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvName, tvPrice, tvDescription, tvOldPrice);
    }
    // Produces a "package:id/name" string, so a missing price view is reported as ":id/tvPrice"
    // after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
