/*
 * Binds the item_scenario layout: a LinearLayout root holding an ImageView with id imgStatus, a
 * LottieAnimationView with id lottieAnimationView, a TextView with id title, a LinearLayout with
 * id container and a RelativeLayout with id viewStatus. Both inflate overloads delegate to bind.
 * bind finds each child in turn and passes them to the constructor in its argument order, which
 * differs from the field order. All six fields are final and set once.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemScenarioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final RelativeLayout viewStatus;

  @NonNull
  public final TextView title;

  /**
   * The order is root, imgStatus, lottieAnimationView, title, container, viewStatus. root and container are both
   * LinearLayout, so exchanging them compiles but binds the wrong view.
   */
  public ItemScenarioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStatus, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView title, @NonNull LinearLayout container, @NonNull RelativeLayout viewStatus) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.container = container;
    this.imgStatus = imgStatus;
    this.viewStatus = viewStatus;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, and attaching is left to the branch below; it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenarioBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run imgStatus, lottieAnimationView, title, container, viewStatus. For example,
    // if only viewStatus is missing, the first four succeed, id ends on viewStatus, and the
    // message names it. A found view of the wrong class throws ClassCastException at its
    // assignment.
    missingId: {
      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      RelativeLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemScenarioBinding((LinearLayout) rootView, imgStatus, lottieAnimationView, title, container, viewStatus);
    }
    // Turns the id of the missing view into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
