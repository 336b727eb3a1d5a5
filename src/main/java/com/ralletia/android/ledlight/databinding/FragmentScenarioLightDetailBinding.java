/*
 * Ties the views of R.layout.fragment_scenario_light_detail to typed fields. inflate creates the
 * tree and calls bind, which resolves fourteen child ids and throws NullPointerException on the
 * first one missing. Seven of the found views go to the constructor with the root. The constructor
 * stores those seven and copies five of them into second fields (colorWheelView, brightnessSlider,
 * lightImage, titleText and statusText), so each pair names one view.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.android.ledlight.ui.widget.color.ColorWheelView;
import com.google.android.material.slider.Slider;
import com.ralletia.android.ledlight.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class FragmentScenarioLightDetailBinding implements ViewBinding {
  /**
   * A color wheel widget from the app's ui.widget.color package; colorWheelView is the same
   * object.
   */
  @NonNull
  public final ColorWheelView colorWheel;

  @NonNull
  public final ImageView imgClose;

  /**
   * imageView2 is also exposed as lightImage.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A Material Components Slider; brightnessSlider points to the same instance.
   */
  @NonNull
  public final Slider slider;

  /**
   * SwitchCompat from AppCompat, stored only under switchView.
   */
  @NonNull
  public final SwitchCompat switchView;

  /**
   * textView1 is also available as titleText, and textView2 below as statusText.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Alias of colorWheel, set in the constructor; no lookup fills it separately.
   */
  @NonNull
  public final ColorWheelView colorWheelView;

  @NonNull
  public final Slider brightnessSlider;

  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  public FragmentScenarioLightDetailBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final ColorWheelView colorWheel, @NonNull final ImageView imgClose,
      @NonNull final ImageView imageView2, @NonNull final Slider slider,
      @NonNull final SwitchCompat switchView, @NonNull final TextView textView1,
      @NonNull final TextView textView2) {
    this.rootLayout = rootLayout;
    this.colorWheel = colorWheel;
    this.imgClose = imgClose;
    this.imageView2 = imageView2;
    this.slider = slider;
    this.switchView = switchView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    // Each alias copies a reference, not a view, so changing the value through brightnessSlider is
    // the same as changing it through slider.
    this.colorWheelView = colorWheel;
    this.brightnessSlider = slider;
    this.lightImage = imageView2;
    this.titleText = textView1;
    this.statusText = textView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentScenarioLightDetailBinding bind(@NonNull final View rootView) {
    // Every listed child view is required; the first missing one is reported by resource name.
    int id;
    String missingId;
    // The same literal is stored in id and passed to the lookup, so the error message names
    // exactly the id that failed.
    id = 2131361954;
    // The explicit cast fixes the lookup's result type; a view of another class at this id throws
    // ClassCastException.
    final ColorWheelView colorWheel = (ColorWheelView) ViewBindings.findChildViewById(rootView, 2131361954);
    if (colorWheel == null) {
      // Unlike the labeled-block form, each check here throws at once with its own copy of the
      // message code.
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362148;
    final ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, 2131362148);
    if (imgClose == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362160;
    final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362160);
    if (imageView2 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // slider is resolved before switchView, so if both are missing the message names the slider's
    // id.
    id = 2131362431;
    final Slider slider = (Slider) ViewBindings.findChildViewById(rootView, 2131362431);
    if (slider == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362466;
    final SwitchCompat switchView = (SwitchCompat) ViewBindings.findChildViewById(rootView, 2131362466);
    if (switchView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This ID is read from the imported app R class, not written as a literal
    // like the others.
    id = R.id.toolbar;
    // The type is the platform android.widget.Toolbar, so the view at R.id.toolbar must be that
    // class or a subclass for the cast to succeed.
    final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362544;
    // tvAdvanced and tvDelete are required too: a layout without either fails binding here.
    final TextView tvAdvanced = (TextView) ViewBindings.findChildViewById(rootView, 2131362544);
    if (tvAdvanced == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362550;
    final TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, 2131362550);
    if (tvDelete == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362586;
    // textView1 and textView2 are both TextView, resolved from different ids, and passed in this
    // order to the constructor.
    final TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, 2131362586);
    if (textView1 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362658;
    final TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362658);
    if (textView2 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362712;
    // This cast requires a LinearLayout at its id, as does the next lookup, while the one after
    // requires a ConstraintLayout.
    final LinearLayout topFrameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362712);
    if (topFrameLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362714;
    final LinearLayout topLinearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362714);
    if (topLinearLayout1 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362725;
    final LinearLayout topLinearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362725);
    if (topLinearLayout2 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362761;
    final ConstraintLayout topLinearLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362761);
    if (topLinearLayout3 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Argument order must match the constructor: imgClose before imageView2 and textView1 before
    // textView2, since each pair shares a type and a swap would compile.
    return new FragmentScenarioLightDetailBinding((ConstraintLayout) rootView, colorWheel, imgClose, imageView2, slider, switchView, textView1, textView2);

  }

  @NonNull
  public static FragmentScenarioLightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is used, so the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenarioLightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_scenario_light_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
