/*
 * Binds the connect-light layout. inflate loads R.layout.fragment_connect_light, and bind resolves
 * ten child IDs and passes every view it finds to the constructor along with the ConstraintLayout
 * root. Several fields have names unlike their IDs; for instance, button comes from btnConnect and
 * titleText from tvBack, so match fields to the layout by ID. The constructor also copies button
 * into bottomBar, so both fields point to one view.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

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
  public final RecyclerView recyclerView;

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
   * There is no constructor parameter for this field. It always refers to the same object as
   * button.
   */
  @NonNull
  public final AppCompatButton bottomBar;

  public FragmentConnectLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull LoadingProgressBar progressBar,
      @NonNull ImageView icon, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull TextView statusText, @NonNull AppCompatTextView helpText,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.helpText = helpText;
    this.actionText = actionText;
    this.footerText = footerText;
    // Aliases button, so any listener or state set through bottomBar acts on the btnConnect view.
    this.bottomBar = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind always sees the layout root. parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.fragment_connect_light, parent, false);
    // If this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent. btnConnect is
      // checked first, so it wins.
      id = R.id.btnConnect;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imgProgress;
      // LoadingProgressBar is a project widget, and the view with ID imgProgress must be that
      // class for the inferred cast to succeed.
      LoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerViewDevice;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // From here on, field names and IDs differ: tvBack feeds titleText, tvContinue feeds
      // subtitleText, tvNotFound feeds statusText, tvOtherLight feeds helpText, tvSearching feeds
      // actionText and tvTryAgain feeds footerText.
      id = R.id.tvBack;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvOtherLight;
      AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.tvSearching;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Most of the trailing ones
      // share the AppCompatTextView type, so swapping two of them would still compile.
      return new FragmentConnectLightBinding((ConstraintLayout) rootView, button, progressBar, icon, recyclerView, titleText, subtitleText, statusText, helpText, actionText, footerText);
    }
    // id is whichever of the ten IDs was missing first. Its full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
