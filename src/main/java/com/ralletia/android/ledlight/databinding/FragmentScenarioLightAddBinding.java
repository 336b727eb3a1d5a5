/*
 * Binds R.layout.fragment_scenario_light_add: an add button, a RecyclerView, back and done texts,
 * a FrameLayout and a LinearLayout, all held with the ConstraintLayout root in final fields.
 * inflate produces the views and hands the root to bind. bind resolves the six ids in order and
 * throws NullPointerException naming the first id it cannot find.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentScenarioLightAddBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton btnAddNewLight;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The view at R.id.viewEmpty must be a LinearLayout or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout viewEmpty;

  @NonNull
  public final RecyclerView recyclerViewLight;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDone;

  /**
   * tvBack and tvDone share a type, so their order is checked by no one but the caller.
   * frameLayout and viewEmpty come last, after the texts.
   */
  public FragmentScenarioLightAddBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatButton btnAddNewLight, @NonNull final RecyclerView recyclerViewLight,
      @NonNull final TextView tvBack, @NonNull final TextView tvDone,
      @NonNull final FrameLayout frameLayout, @NonNull final LinearLayout viewEmpty) {
    this.rootLayout = rootLayout;
    this.btnAddNewLight = btnAddNewLight;
    this.recyclerViewLight = recyclerViewLight;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
    this.frameLayout = frameLayout;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentScenarioLightAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenarioLightAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_scenario_light_add, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenarioLightAddBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the id whose lookup returned null. With btnAddNewLight and
    // recyclerViewLight found but tvBack missing, the message names tvBack.
    missingId: {
      id = R.id.btnAddNewLight;
      AppCompatButton btnAddNewLight = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewLight == null) {
        break missingId;
      }

      id = R.id.recyclerViewLight;
      RecyclerView recyclerViewLight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLight == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // frameLayout and viewEmpty are looked up after the texts, matching their place at the end
      // of the constructor.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root must be a ConstraintLayout for the
      // cast.
      return new FragmentScenarioLightAddBinding((ConstraintLayout) rootView, btnAddNewLight, recyclerViewLight, tvBack, tvDone, frameLayout, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
