/*
 * Binds R.layout.fragment_scenario_suggest: a custom button, a RecyclerView, a cancel text and a
 * FrameLayout, each stored next to the ConstraintLayout root in a final field. inflate makes the
 * tree and calls bind. bind looks up the four ids in order and throws NullPointerException naming
 * the first id with no matching view.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentScenarioSuggestBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton btnCustom;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  public FragmentScenarioSuggestBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatButton btnCustom, @NonNull final RecyclerView recyclerView,
      @NonNull final TextView tvCancel, @NonNull final FrameLayout frameLayout) {
    this.rootLayout = rootLayout;
    this.btnCustom = btnCustom;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentScenarioSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenarioSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the new root; with true it would return the parent,
    // and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_scenario_suggest, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenarioSuggestBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves the block with id at the failing id; if only frameLayout is absent,
    // the message names R.id.frameLayout.
    missingId: {
      id = R.id.btnCustom;
      AppCompatButton btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new FragmentScenarioSuggestBinding((ConstraintLayout) rootView, btnCustom, recyclerView, tvCancel, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
