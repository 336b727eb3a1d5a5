package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the scenario-light-add layout. getRoot returns the ConstraintLayout given as
 * rootLayout.
 */
public final class FragmentScenarioLightAddBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final FrameLayout frameLayout;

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

  /**
   * textView1 and textView2 share a type, so their order is checked by no one but the caller.
   * frameLayout and linearLayout come last, after the texts.
   */
  public FragmentScenarioLightAddBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatButton button, @NonNull final RecyclerView recyclerView,
      @NonNull final TextView textView1, @NonNull final TextView textView2,
      @NonNull final FrameLayout frameLayout, @NonNull final LinearLayout linearLayout) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
