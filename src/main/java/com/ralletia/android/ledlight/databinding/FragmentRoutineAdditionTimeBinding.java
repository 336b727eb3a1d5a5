/*
 * Holds the views of R.layout.fragment_routine_addition_time: a RecyclerView, cancel and done
 * texts, and a divider, plus the ConstraintLayout root. inflate creates the tree, and bind
 * resolves the four ids in the order recyclerView, tvCancel, tvDone, divider. It throws
 * NullPointerException with the name of the first missing one. A binding is fixed once made, since
 * every field is final.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentRoutineAdditionTimeBinding implements ViewBinding {
  /**
   * Declared as plain View, so any widget type carrying R.id.divider satisfies the lookup, and no
   * cast can fail for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * divider is the last argument although it is declared first. tvCancel and tvDone share a
   * type, so only the caller keeps them apart.
   */
  public FragmentRoutineAdditionTimeBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final RecyclerView recyclerView, @NonNull final TextView tvCancel,
      @NonNull final TextView tvDone, @NonNull final View divider) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRoutineAdditionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the root keeps default layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutineAdditionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; with true the inflater would return the
    // parent, and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_routine_addition_time, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutineAdditionTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // divider is checked last, so if it and an earlier view are both absent, the earlier id is
      // the one reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views.
      return new FragmentRoutineAdditionTimeBinding((ConstraintLayout) rootView, recyclerView, tvCancel, tvDone, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
