/*
 * Binds the item_routine_time layout: three TextViews and an ImageView under a ConstraintLayout
 * root. inflate builds the view tree and passes its root to bind. bind resolves tvTitle,
 * tvDescription, tvTime and imgCheckmark in that order. The first one absent causes a
 * NullPointerException carrying its resource name; otherwise the four references and the root go
 * into the private constructor.
 */
package com.ralletia.android.ledlight.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemRoutineTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot, cast from the view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  /**
   * Only the ImageView reference; its drawable and visibility are left to callers.
   */
  @NonNull
  public final ImageView imgCheckmark;

  /**
   * Private, so every instance comes from bind with all four references non-null.
   */
  private ItemRoutineTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull TextView tvTime, @NonNull ImageView imgCheckmark) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.imgCheckmark = imgCheckmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutineTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutineTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only supplies layout params; the addView below does any attaching.
    View root = inflater.inflate(R.layout.item_routine_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ItemRoutineTimeBinding bind(@NonNull View rootView) {
    // Outside the labelled block so it still names the failed lookup after the break.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      // R.id.tvDescription is shared with other item layouts. The lookup only searches below this
      // rootView, so each binding finds its own view.
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.imgCheckmark;
      ImageView imgCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckmark == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast requires a ConstraintLayout top
      // element.
      return new ItemRoutineTimeBinding((ConstraintLayout) rootView, tvTitle, tvDescription, tvTime, imgCheckmark);
    }
    // Converts the failing id to its full resource name, for example one ending in
    // ":id/imgCheckmark".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
