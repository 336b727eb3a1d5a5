/*
 * Wraps a FrameLayout root and one child FrameLayout bound from ID fl_fragment_container into the
 * field contentContainer. inflate loads R.layout.fragment_dialog_base_connect_light, and bind
 * fails with a NullPointerException naming the ID if that child is absent.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentDialogBaseConnectLightBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  public FragmentDialogBaseConnectLightBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBaseConnectLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBaseConnectLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached hands bind the dialog layout's own root. parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.fragment_dialog_base_connect_light, parent, false);
    // Requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBaseConnectLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field name contentContainer differs from the ID fl_fragment_container. Search the
      // layout by the ID.
      id = R.id.fl_fragment_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root and the child are both cast as FrameLayout. A different root class throws
      // ClassCastException here.
      return new FragmentDialogBaseConnectLightBinding((FrameLayout) rootView, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
