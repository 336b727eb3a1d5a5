/*
 * Binds the item_routine layout: three TextViews and a SwitchCompat under a ConstraintLayout root.
 * The field names differ from the layout ids. nameText is found under tvName, daysText under
 * tvDaysRepeat and summaryText under tvDescription. inflate builds the tree and calls bind, which
 * resolves the four ids in order and throws a NullPointerException with the first missing id's
 * name.
 */
package com.ralletia.android.ledlight.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemRoutineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.tvName, not under an id matching this field name.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final SwitchCompat switchOnOff;

  /**
   * Looked up under R.id.tvDaysRepeat.
   */
  @NonNull
  public final TextView daysText;

  /**
   * Looked up under R.id.tvDescription.
   */
  @NonNull
  public final TextView summaryText;

  private ItemRoutineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText, @NonNull SwitchCompat switchOnOff, @NonNull TextView daysText, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.switchOnOff = switchOnOff;
    this.daysText = daysText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by inflate itself. When attachToParent is true, a non-null parent
    // must be given, because addView is called on it.
    View root = inflater.inflate(R.layout.item_routine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ItemRoutineBinding bind(@NonNull View rootView) {
    // Declared before the block so the failing id can be named after a break.
    int id;
    missingId: {
      // The id is tvName while the local is nameText. An error message therefore names tvName, not
      // nameText.
      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.switchOnOff;
      // Cast at assignment, so a view under switchOnOff that is not a SwitchCompat throws
      // ClassCastException rather than returning null.
      SwitchCompat switchOnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchOnOff == null) {
        break missingId;
      }

      id = R.id.tvDaysRepeat;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // All four ids resolved. The root must be a ConstraintLayout for the cast to succeed.
      return new ItemRoutineBinding((ConstraintLayout) rootView, nameText, switchOnOff, daysText, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
