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

/**
 * Holds the views of the scan-light layout, including two Group fields and a SurfaceView. getRoot
 * returns rootLayout.
 */
public final class FragmentScanLightBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * group1 and group2, and textView1 to textView3, are interchangeable to the compiler, so only
   * the caller's argument order decides which view each field holds. surfaceView comes last here.
   */
  public FragmentScanLightBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatButton button, @NonNull final FrameLayout frameLayout,
      @NonNull final Group group1, @NonNull final Group group2,
      @NonNull final AppCompatImageView imageView, @NonNull final AppCompatTextView textView1,
      @NonNull final AppCompatTextView textView2, @NonNull final AppCompatTextView textView3,
      @NonNull final SurfaceView surfaceView) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.frameLayout = frameLayout;
    this.group1 = group1;
    this.group2 = group2;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
