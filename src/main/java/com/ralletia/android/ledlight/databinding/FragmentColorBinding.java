/*
 * Builds the color screen binding. inflate loads R.layout.fragment_color and hands the root to
 * bind, which checks eight child IDs in order and builds the binding from the ConstraintLayout
 * root plus the four views it keeps. toolbar, toolbarTitle, topItem and topItemSelect must be
 * present for bind to succeed, but they are looked up only as a presence check.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.android.ledlight.R;
import com.ralletia.android.ledlight.ui.widget.color.ColorWheelView;
import com.google.android.material.slider.Slider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Holds the color screen's wheel, imgBack, list and slider; the fields are final and set only by the
 * constructor.
 */
public final class FragmentColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ColorWheelView colorWheel;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Slider slider;

  /**
   * The references are stored as given. Passing views from a different layout compiles and is not
   * detected here.
   */
  public FragmentColorBinding(@NonNull ConstraintLayout rootView, @NonNull ColorWheelView colorWheel,
      @NonNull ImageView imgBack, @NonNull RecyclerView list, @NonNull Slider slider) {
    this.rootView = rootView;
    this.colorWheel = colorWheel;
    this.imgBack = imgBack;
    this.list = list;
    this.slider = slider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Success returns inside the labeled block. Any null lookup breaks out with id holding the
    // failed ID, and the code below turns that ID into an exception.
    missingId: {
      id = R.id.colorWheel;
      ColorWheelView colorWheel = (ColorWheelView) ViewBindings.findChildViewById(rootView, id);
      if (colorWheel == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast requires the view with ID toolbar to be an android.widget.Toolbar or a subclass.
      // A view of another class throws ClassCastException instead of reaching the missing-view
      // message.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topItem;
      TextView topItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topItem == null) {
        break missingId;
      }

      id = R.id.topItemSelect;
      LinearLayout topItemSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topItemSelect == null) {
        break missingId;
      }

      // Only colorWheel, imgBack, list and slider are passed on. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentColorBinding((ConstraintLayout) rootView, colorWheel, imgBack, list, slider);
    }
    // id still holds whichever of the eight IDs was absent first. For example, if slider and
    // toolbar are both missing, the message names slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is left to the next step. As a
    // result, bind always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_color, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
