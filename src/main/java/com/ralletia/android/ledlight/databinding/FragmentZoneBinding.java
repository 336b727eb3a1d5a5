/*
 * Binds the fragment_zone layout: two plain View containers, a RecyclerView, three TextViews, an
 * AppCompatButton and a FrameLayout. inflate builds the tree and passes its root to bind. bind
 * resolves the eight children in the order they are declared here. A missing one ends the search
 * with a NullPointerException naming its id; success yields an instance with eight final
 * references plus the root.
 */
package com.ralletia.android.ledlight.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentZoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * viewEmpty and viewZones are typed only as View, so callers can change visibility and listeners
   * but need a cast for anything container-specific.
   */
  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewZones;

  /**
   * Holds the RecyclerView only. Its adapter and layout manager are not set here, so callers must
   * attach them.
   */
  @NonNull
  public final RecyclerView rvZones;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final AppCompatButton btnAddNew;

  @NonNull
  public final TextView tvAddNew;

  /**
   * An empty FrameLayout slot whose contents are added at run time by callers.
   */
  @NonNull
  public final FrameLayout frameBanner;

  private FragmentZoneBinding(@NonNull ConstraintLayout rootView, @NonNull View viewEmpty, @NonNull View viewZones, @NonNull RecyclerView rvZones, @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull AppCompatButton btnAddNew, @NonNull TextView tvAddNew, @NonNull FrameLayout frameBanner) {
    this.rootView = rootView;
    this.viewEmpty = viewEmpty;
    this.viewZones = viewZones;
    this.rvZones = rvZones;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.btnAddNew = btnAddNew;
    this.tvAddNew = tvAddNew;
    this.frameBanner = frameBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attachment happens in the addView step
    // below, never inside inflate.
    View root = inflater.inflate(R.layout.fragment_zone, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentZoneBinding bind(@NonNull View rootView) {
    // Outlives the labelled block, so the failing id is still known after the break.
    int id;
    missingId: {
      id = R.id.viewEmpty;
      // Returns null rather than throwing when no view with this id lies under rootView. The null
      // is turned into the exception at the end.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.viewZones;
      View viewZones = ViewBindings.findChildViewById(rootView, id);
      if (viewZones == null) {
        break missingId;
      }

      id = R.id.rvZones;
      RecyclerView rvZones = ViewBindings.findChildViewById(rootView, id);
      if (rvZones == null) {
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

      id = R.id.btnAddNew;
      AppCompatButton btnAddNew = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = R.id.tvAddNew;
      TextView tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.frameBanner;
      FrameLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      // All eight views were found. The root cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new FragmentZoneBinding((ConstraintLayout) rootView, viewEmpty, viewZones, rvZones, tvCancel, tvDone, btnAddNew, tvAddNew, frameBanner);
    }
    // Converts the numeric id to its "package:id/name" form. A missing tvDone would therefore be
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
