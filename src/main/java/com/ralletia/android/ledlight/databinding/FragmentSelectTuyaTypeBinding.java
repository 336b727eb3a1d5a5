/*
 * Gives typed access to a back image and a RecyclerView in its layout, held beside the
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which resolves the two
 * ids and throws NullPointerException with the name of the first missing one.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentSelectTuyaTypeBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentSelectTuyaTypeBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView imgBack, @NonNull final RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSelectTuyaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTuyaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the root, which bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_select_tuya_type, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTuyaTypeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming that view; with imgBack present and
    // recyclerView absent, the message names recyclerView.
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

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentSelectTuyaTypeBinding((ConstraintLayout) rootView, imgBack, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
