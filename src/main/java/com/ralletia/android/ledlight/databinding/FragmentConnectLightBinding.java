package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralletia.android.ledlight.ui.widget.LoadingProgressBar;

/**
 * Binding for the connect-light screen; the root and all ten child views are final and fixed by
 * the constructor.
 */
public final class FragmentConnectLightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LoadingProgressBar progressBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Several parameters share the type AppCompatTextView, so swapping titleText, subtitleText,
   * helpText, actionText or footerText still compiles but wires the wrong view to each field.
   */
  public FragmentConnectLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull LoadingProgressBar progressBar,
      @NonNull ImageView icon, @NonNull RecyclerView list,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull TextView statusText, @NonNull AppCompatTextView helpText,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.icon = icon;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.helpText = helpText;
    this.actionText = actionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
