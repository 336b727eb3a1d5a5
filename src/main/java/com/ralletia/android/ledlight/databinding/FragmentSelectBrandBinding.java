/*
 * Binds R.layout.fragment_select_brand to an AppCompat back image, a RecyclerView and an AppCompat
 * tutorial text, kept with the ConstraintLayout root in final fields. inflate builds the tree and
 * calls bind, which looks up the three ids in order and throws NullPointerException naming the
 * first one not found.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentSelectBrandBinding implements ViewBinding {
  /**
   * The view at R.id.imgBack must be an AppCompatImageView or a subclass, since bind assigns it to
   * this type.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvViewTutorial;

  public FragmentSelectBrandBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView imgBack, @NonNull final RecyclerView recyclerView,
      @NonNull final AppCompatTextView tvViewTutorial) {
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.tvViewTutorial = tvViewTutorial;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the inflated root itself, which bind casts.
    View root = inflater.inflate(R.layout.fragment_select_brand, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBrandBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the id that failed; if imgBack exists but recyclerView does not, the
    // message names R.id.recyclerView.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvViewTutorial;
      AppCompatTextView tvViewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTutorial == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout.
      return new FragmentSelectBrandBinding((ConstraintLayout) rootView, imgBack, recyclerView, tvViewTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
