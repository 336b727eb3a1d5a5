/*
 * Binds the fragment_zone_create layout: an EditText, four TextViews, a separator View, a
 * RecyclerView and a FrameLayout, plus the root itself. inflate builds the tree and hands its root
 * to bind. bind looks up eight children in order and fails fast with a NullPointerException on the
 * first absent id. viewRoot is not looked up: it is the same ConstraintLayout as the root, so the
 * two fields always refer to one object.
 */
package com.ralletia.android.ledlight.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentZoneCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object stored in viewRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtZoneName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvBack;

  /**
   * Only a TextView reference; its text and click handling are left to callers.
   */
  @NonNull
  public final TextView tvAddOrRemove;

  @NonNull
  public final TextView tvDeleteZone;

  @NonNull
  public final View viewLine;

  /**
   * Filled with the root itself in bind, not with a child. Changes made through viewRoot act on
   * the whole screen's root.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * The RecyclerView reference only; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView rvLights;

  /**
   * An empty FrameLayout placeholder that callers fill at run time.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Private, so instances come only from bind, where every child reference has been checked for
   * null.
   */
  private FragmentZoneCreateBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtZoneName, @NonNull TextView tvSave, @NonNull TextView tvBack, @NonNull TextView tvAddOrRemove, @NonNull TextView tvDeleteZone, @NonNull View viewLine, @NonNull ConstraintLayout viewRoot, @NonNull RecyclerView rvLights, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.edtZoneName = edtZoneName;
    this.tvSave = tvSave;
    this.tvBack = tvBack;
    this.tvAddOrRemove = tvAddOrRemove;
    this.tvDeleteZone = tvDeleteZone;
    this.viewLine = viewLine;
    this.viewRoot = viewRoot;
    this.rvLights = rvLights;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. The parent only contributes layout params, and the
    // explicit addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_zone_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentZoneCreateBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so it still holds the failing id after a break.
    int id;
    missingId: {
      id = R.id.edtZoneName;
      // Null means no view with this id exists below rootView. The generic result is cast here, so
      // a view of the wrong class throws ClassCastException.
      EditText edtZoneName = ViewBindings.findChildViewById(rootView, id);
      if (edtZoneName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvAddOrRemove;
      TextView tvAddOrRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrRemove == null) {
        break missingId;
      }

      id = R.id.tvDeleteZone;
      TextView tvDeleteZone = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteZone == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.rvLights;
      RecyclerView rvLights = ViewBindings.findChildViewById(rootView, id);
      if (rvLights == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as viewRoot. Both casts require the
      // inflated top element to be a ConstraintLayout.
      return new FragmentZoneCreateBinding((ConstraintLayout) rootView, edtZoneName, tvSave, tvBack, tvAddOrRemove, tvDeleteZone, viewLine, (ConstraintLayout) rootView, rvLights, adContainer);
    }
    // Resolves the failing id to its full resource name for the message. Only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
