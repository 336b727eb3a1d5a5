/*
 * Binds the music screen's layout to typed fields: thirteen child views plus the root
 * ConstraintLayout. The two inflate overloads build the tree from the layout resource and hand it
 * to bind. bind looks the views up one by one, stops at the first ID it cannot find and reports it
 * by name, and otherwise passes the views to the private constructor. The fields are final and set
 * once, so a binding refers to one inflated tree for its whole life.
 */
package com.ralletia.android.ledlight.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.ralletia.android.ledlight.R;

public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View upgradeView;

  @NonNull
  public final TextView playTimeText;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final View soundWave;

  @NonNull
  public final TextView tm1;

  @NonNull
  public final TextView tm2;

  @NonNull
  public final TextView tx1;

  @NonNull
  public final TextView tx2;

  @NonNull
  public final Slider sl1;

  @NonNull
  public final View viewDefault;

  @NonNull
  public final View viewPlayer;

  @NonNull
  public final TextView tvZoneName;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Only bind calls this, so each argument has already been checked against null.
   */
  private FragmentMusicBinding(@NonNull ConstraintLayout rootView, @NonNull View upgradeView, @NonNull TextView playTimeText, @NonNull ImageView recordIcon, @NonNull View soundWave, @NonNull TextView tm1, @NonNull TextView tm2, @NonNull TextView tx1, @NonNull TextView tx2, @NonNull Slider sl1, @NonNull View viewDefault, @NonNull View viewPlayer, @NonNull TextView tvZoneName, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.upgradeView = upgradeView;
    this.playTimeText = playTimeText;
    this.recordIcon = recordIcon;
    this.soundWave = soundWave;
    this.tm1 = tm1;
    this.tm2 = tm2;
    this.tx1 = tx1;
    this.tx2 = tx2;
    this.sl1 = sl1;
    this.viewDefault = viewDefault;
    this.viewPlayer = viewPlayer;
    this.tvZoneName = tvZoneName;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, and parent, if given, only supplies layout
    // params. When attachToParent is true the root is added by addView, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the last ID tried.
    int id;
    missingId: {
      id = R.id.upgradeView;
      // Lookups stop at the first missing view. If upgradeView and sl1 were both absent, only
      // upgradeView would be reported.
      View upgradeView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }

      id = R.id.playTimeText;
      TextView playTimeText = ViewBindings.findChildViewById(rootView, id);
      if (playTimeText == null) {
        break missingId;
      }

      id = R.id.recordIcon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.soundWave;
      View soundWave = ViewBindings.findChildViewById(rootView, id);
      if (soundWave == null) {
        break missingId;
      }

      id = R.id.tm1;
      TextView tm1 = ViewBindings.findChildViewById(rootView, id);
      if (tm1 == null) {
        break missingId;
      }

      id = R.id.tm2;
      TextView tm2 = ViewBindings.findChildViewById(rootView, id);
      if (tm2 == null) {
        break missingId;
      }

      id = R.id.tx1;
      TextView tx1 = ViewBindings.findChildViewById(rootView, id);
      if (tx1 == null) {
        break missingId;
      }

      id = R.id.tx2;
      TextView tx2 = ViewBindings.findChildViewById(rootView, id);
      if (tx2 == null) {
        break missingId;
      }

      id = R.id.sl1;
      // findChildViewById is generic, so the type comes from the assignment. A view with this ID
      // that is not a Slider fails with ClassCastException instead of taking the null branch.
      Slider sl1 = ViewBindings.findChildViewById(rootView, id);
      if (sl1 == null) {
        break missingId;
      }

      id = R.id.viewDefault;
      View viewDefault = ViewBindings.findChildViewById(rootView, id);
      if (viewDefault == null) {
        break missingId;
      }

      id = R.id.viewPlayer;
      View viewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer == null) {
        break missingId;
      }

      id = R.id.tvZoneName;
      TextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout.
      return new FragmentMusicBinding((ConstraintLayout) rootView, upgradeView, playTimeText, recordIcon, soundWave, tm1, tm2, tx1, tx2, sl1, viewDefault, viewPlayer, tvZoneName, ivPlay);
    }
    // Turns the int ID into its resource name, for example
    // com.ralletia.android.ledlight:id/ivPlay, so the thrown message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
