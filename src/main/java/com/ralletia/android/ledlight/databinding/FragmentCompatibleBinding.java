/*
 * Binding for the compatible-list layout. inflate loads R.layout.fragment_compatible and passes
 * the root to bind, which requires the two children imgBack and list and wraps them with the
 * ConstraintLayout root. If either child is absent, a NullPointerException names its ID.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

/**
 * Holds an imgBack and a list under a ConstraintLayout root; all three references are final and set
 * once.
 */
public final class FragmentCompatibleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView list;

  public FragmentCompatibleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompatibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompatibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root. parent, if given,
    // only provides layout params.
    View root = inflater.inflate(R.layout.fragment_compatible, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompatibleBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below with id set to the ID that failed. Returning from
    // inside the block skips the throw.
    missingId: {
      id = R.id.imgBack;
      // findChildViewById infers its return type from this assignment, so a view of another class
      // under this ID fails with ClassCastException.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new FragmentCompatibleBinding((ConstraintLayout) rootView, imgBack, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
