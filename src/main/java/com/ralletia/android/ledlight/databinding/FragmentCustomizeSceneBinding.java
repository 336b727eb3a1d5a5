/*
 * Binds the customize-scene layout under a FrameLayout root. inflate loads
 * R.layout.fragment_customize_scene, and bind looks up image, titleText, tvSceneEmpty and
 * viewScene in that order, stopping at the first absent ID. Every child it finds is kept in a
 * public final field, so the binding exposes the whole lookup set.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentCustomizeSceneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvSceneEmpty;

  @NonNull
  public final LinearLayout viewScene;

  /**
   * titleText and tvSceneEmpty share a type, so swapping those arguments compiles but binds them
   * the wrong way round.
   */
  public FragmentCustomizeSceneBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView titleText,
      @NonNull TextView tvSceneEmpty, @NonNull LinearLayout viewScene) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.tvSceneEmpty = tvSceneEmpty;
    this.viewScene = viewScene;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation, so bind receives the scene layout's
    // root.
    View root = inflater.inflate(R.layout.fragment_customize_scene, parent, false);
    // parent must be non-null when attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeSceneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. The block then exits with id set to that view's ID.
    missingId: {
      id = R.id.image;
      // The view with ID image must be a RoundedImageView, because the inferred cast fails for any
      // other class.
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvSceneEmpty;
      TextView tvSceneEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneEmpty == null) {
        break missingId;
      }

      id = R.id.viewScene;
      LinearLayout viewScene = ViewBindings.findChildViewById(rootView, id);
      if (viewScene == null) {
        break missingId;
      }

      // titleText comes before tvSceneEmpty, matching the constructor. The FrameLayout cast fails
      // if the layout's root is of another class.
      return new FragmentCustomizeSceneBinding((FrameLayout) rootView, image, titleText, tvSceneEmpty, viewScene);
    }
    // The message carries the full resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
