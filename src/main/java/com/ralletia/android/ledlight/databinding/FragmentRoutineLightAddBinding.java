/*
 * Resolves the ten child views of the routine light-add layout into final, typed fields. inflate
 * creates the tree from its layout resource and delegates to bind. bind checks the views in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. Otherwise it
 * hands the root and all ten views to the private constructor.
 */
package com.ralletia.android.ledlight.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentRoutineLightAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvDone;

  /**
   * Typed as FrameLayout, so bind fails with ClassCastException if the view with this ID is some
   * other kind of view.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatButton btnAddNewLight;

  @NonNull
  public final RecyclerView recyclerViewLight;

  @NonNull
  public final RecyclerView recyclerViewScenario;

  @NonNull
  public final TextView tvScenario;

  @NonNull
  public final View viewEmpty;

  /**
   * Private, so instances exist only after bind has found all ten views.
   */
  private FragmentRoutineLightAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBack, @NonNull TextView tvCancel, @NonNull TextView tvNext, @NonNull TextView tvDone, @NonNull FrameLayout adContainer, @NonNull AppCompatButton btnAddNewLight, @NonNull RecyclerView recyclerViewLight, @NonNull RecyclerView recyclerViewScenario, @NonNull TextView tvScenario, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvDone = tvDone;
    this.adContainer = adContainer;
    this.btnAddNewLight = btnAddNewLight;
    this.recyclerViewLight = recyclerViewLight;
    this.recyclerViewScenario = recyclerViewScenario;
    this.tvScenario = tvScenario;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutineLightAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutineLightAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, while a parent, when passed, still shapes
    // the root's layout params. addView attaches the root afterwards, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_routine_light_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentRoutineLightAddBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that, after a break out of the labelled block, it names
    // the view that failed.
    int id;
    missingId: {
      id = R.id.tvBack;
      // A failure here stops the checks, and later views are not reported even if they are also
      // missing.
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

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

      id = R.id.recyclerViewScenario;
      RecyclerView recyclerViewScenario = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScenario == null) {
        break missingId;
      }

      id = R.id.tvScenario;
      TextView tvScenario = ViewBindings.findChildViewById(rootView, id);
      if (tvScenario == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new FragmentRoutineLightAddBinding((ConstraintLayout) rootView, tvBack, tvCancel, tvNext, tvDone, adContainer, btnAddNewLight, recyclerViewLight, recyclerViewScenario, tvScenario, viewEmpty);
    }
    // getResourceName gives, for instance, com.ralletia.android.ledlight:id/viewEmpty if that view
    // is absent, and the message appends it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
