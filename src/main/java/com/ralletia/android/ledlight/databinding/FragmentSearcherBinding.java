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

/**
 * Holds fifteen views of the searcher layout: five CircleViews, three ImageViews, three TextViews,
 * a LinearLayout, a RecyclerView, and rootLayout plus a separate contentLayout.
 */
public final class FragmentSearcherBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Numbered views of one type can be passed in any order without a compile error, so the field
   * numbering holds only if callers keep it. linearLayout and contentLayout come last, though both
   * are declared earlier.
   */
  public FragmentSearcherBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final CircleView circleView1, @NonNull final CircleView circleView2,
      @NonNull final CircleView circleView3, @NonNull final CircleView circleView4,
      @NonNull final CircleView circleView5, @NonNull final ImageView imageView1,
      @NonNull final ImageView imageView2, @NonNull final ImageView imageView3,
      @NonNull final RecyclerView recyclerView, @NonNull final TextView textView1,
      @NonNull final TextView textView2, @NonNull final TextView textView3,
      @NonNull final LinearLayout linearLayout, @NonNull final ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.circleView1 = circleView1;
    this.circleView2 = circleView2;
    this.circleView3 = circleView3;
    this.circleView4 = circleView4;
    this.circleView5 = circleView5;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.linearLayout = linearLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
