/*
 * Binds R.layout.fragment_searcher to fourteen child views plus the root. These are five
 * CircleViews, three ImageViews, a RecyclerView, three TextViews, a LinearLayout and a nested
 * ConstraintLayout. bind resolves the fourteen ids in a fixed order and throws
 * NullPointerException with the resource name of the first one that is missing. The constructor
 * also publishes some views under second names: scanCircle1 to scanCircle5 for circleView1 to
 * circleView5, scanCircleOuter for contentLayout and startScanButton for imageView2. Those aliases
 * add no lookups, so each alias and its source field hold the same object.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralletia.android.ledlight.ui.widget.CircleView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentSearcherBinding implements ViewBinding {
  /**
   * A custom CircleView from the app's ui.widget package; scanCircle1 refers to the same instance.
   */
  @NonNull
  public final CircleView circleView1;

  @NonNull
  public final CircleView circleView2;

  @NonNull
  public final CircleView circleView3;

  @NonNull
  public final CircleView circleView4;

  @NonNull
  public final CircleView circleView5;

  /**
   * A ConstraintLayout found by R.id.contentLayout inside the root, separate from rootLayout and
   * also exposed as scanCircleOuter.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imgClose;

  /**
   * Also published as startScanButton; imageView3 has no alias.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * The view at R.id.viewBottom must be a LinearLayout or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvViewTutorial;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Same object as contentLayout, assigned in the constructor.
   */
  @NonNull
  public final ConstraintLayout scanCircleOuter;

  /**
   * scanCircle1 through scanCircle5 mirror circleView1 through circleView5 one for one, so a
   * change made through either name reaches the same CircleView.
   */
  @NonNull
  public final CircleView scanCircle1;

  @NonNull
  public final CircleView scanCircle2;

  @NonNull
  public final CircleView scanCircle3;

  @NonNull
  public final CircleView scanCircle4;

  @NonNull
  public final CircleView scanCircle5;

  /**
   * Same ImageView as imageView2.
   */
  @NonNull
  public final ImageView startScanButton;

  /**
   * Numbered views of one type can be passed in any order without a compile error, so the field
   * numbering holds only if callers keep it. viewBottom and contentLayout come last, though both
   * are declared earlier.
   */
  public FragmentSearcherBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final CircleView circleView1, @NonNull final CircleView circleView2,
      @NonNull final CircleView circleView3, @NonNull final CircleView circleView4,
      @NonNull final CircleView circleView5, @NonNull final ImageView imgClose,
      @NonNull final ImageView imageView2, @NonNull final ImageView imageView3,
      @NonNull final RecyclerView recyclerView, @NonNull final TextView tvViewTutorial,
      @NonNull final TextView textView2, @NonNull final TextView textView3,
      @NonNull final LinearLayout viewBottom, @NonNull final ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.circleView1 = circleView1;
    this.circleView2 = circleView2;
    this.circleView3 = circleView3;
    this.circleView4 = circleView4;
    this.circleView5 = circleView5;
    this.imgClose = imgClose;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.recyclerView = recyclerView;
    this.tvViewTutorial = tvViewTutorial;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.viewBottom = viewBottom;
    this.contentLayout = contentLayout;
    // These seven assignments copy references already passed in, so renaming or removing a source
    // field means updating its alias here too.
    this.scanCircleOuter = contentLayout;
    this.scanCircle1 = circleView1;
    this.scanCircle2 = circleView2;
    this.scanCircle3 = circleView3;
    this.scanCircle4 = circleView4;
    this.scanCircle5 = circleView5;
    this.startScanButton = imageView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSearcherBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root for bind rather than the parent.
    View root = inflater.inflate(R.layout.fragment_searcher, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearcherBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id at the id just tried. With all circles and imgClose
    // present but imageView2 absent, the message names imageView2.
    missingId: {
      id = R.id.circleView1;
      CircleView circleView1 = ViewBindings.findChildViewById(rootView, id);
      if (circleView1 == null) {
        break missingId;
      }

      id = R.id.circleView2;
      CircleView circleView2 = ViewBindings.findChildViewById(rootView, id);
      if (circleView2 == null) {
        break missingId;
      }

      id = R.id.circleView3;
      CircleView circleView3 = ViewBindings.findChildViewById(rootView, id);
      if (circleView3 == null) {
        break missingId;
      }

      id = R.id.circleView4;
      CircleView circleView4 = ViewBindings.findChildViewById(rootView, id);
      if (circleView4 == null) {
        break missingId;
      }

      id = R.id.circleView5;
      CircleView circleView5 = ViewBindings.findChildViewById(rootView, id);
      if (circleView5 == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvViewTutorial;
      TextView tvViewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTutorial == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // viewBottom and contentLayout are looked up last, matching their place at the end of the
      // constructor.
      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Fifteen arguments in constructor order; the five CircleViews share a type, as do the
      // TextViews, so misordering them here would still compile.
      return new FragmentSearcherBinding((ConstraintLayout) rootView, circleView1, circleView2, circleView3, circleView4, circleView5, imgClose, imageView2, imageView3, recyclerView, tvViewTutorial, textView2, textView3, viewBottom, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
