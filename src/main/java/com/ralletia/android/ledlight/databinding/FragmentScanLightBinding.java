/*
 * Collects the views of R.layout.fragment_scan_light into final fields. These are a continue
 * button, a FrameLayout, two ConstraintLayout Groups, a close image, three AppCompat texts and a
 * SurfaceView, all under a ConstraintLayout root. inflate creates the tree and passes its root to
 * bind, which resolves nine ids in a fixed order. It fails on the first missing one with a
 * NullPointerException carrying its resource name. getRoot returns the root given to the
 * constructor.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentScanLightBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so this
   * field controls a set of views rather than one.
   */
  @NonNull
  public final Group groupResult;

  /**
   * Also a Group, resolved right after groupResult in bind.
   */
  @NonNull
  public final Group groupScanning;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A SurfaceView, whose drawing surface is handled through its SurfaceHolder rather than by
   * ordinary view drawing.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final AppCompatTextView tvRescan;

  @NonNull
  public final AppCompatTextView tvOtherLight;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * groupResult and groupScanning, and tvRescan to textView3, are interchangeable to the compiler, so only
   * the caller's argument order decides which view each field holds. surfaceView comes last here.
   */
  public FragmentScanLightBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatButton btnContinue, @NonNull final FrameLayout frameLayout,
      @NonNull final Group groupResult, @NonNull final Group groupScanning,
      @NonNull final AppCompatImageView imgClose, @NonNull final AppCompatTextView tvRescan,
      @NonNull final AppCompatTextView tvOtherLight, @NonNull final AppCompatTextView textView3,
      @NonNull final SurfaceView surfaceView) {
    this.rootLayout = rootLayout;
    this.btnContinue = btnContinue;
    this.frameLayout = frameLayout;
    this.groupResult = groupResult;
    this.groupScanning = groupScanning;
    this.imgClose = imgClose;
    this.tvRescan = tvRescan;
    this.tvOtherLight = tvOtherLight;
    this.textView3 = textView3;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentScanLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is built without parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the new root; attaching, when asked, is done by
    // addView below.
    View root = inflater.inflate(R.layout.fragment_scan_light, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanLightBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup jumps past the return to the throw, with id still set to that
    // lookup's id.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // groupResult and groupScanning are both Group and differ only by id, so each field holds
      // whatever Group the layout puts at its id.
      id = R.id.groupResult;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.groupScanning;
      Group groupScanning = ViewBindings.findChildViewById(rootView, id);
      if (groupScanning == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvRescan;
      AppCompatTextView tvRescan = ViewBindings.findChildViewById(rootView, id);
      if (tvRescan == null) {
        break missingId;
      }

      id = R.id.tvOtherLight;
      AppCompatTextView tvOtherLight = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLight == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Checked last; when several views are missing, only the earliest in this order is reported.
      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new FragmentScanLightBinding((ConstraintLayout) rootView, btnContinue, frameLayout, groupResult, groupScanning, imgClose, tvRescan, tvOtherLight, textView3, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
