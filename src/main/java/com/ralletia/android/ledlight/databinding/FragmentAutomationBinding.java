/*
 * Holds direct references to the views of the fragment_automation layout so callers skip repeated
 * id lookups. inflate builds the layout from a LayoutInflater and hands its root to bind; bind can
 * also wrap a tree inflated elsewhere. The nine required children are looked up in a fixed order.
 * The first absent one ends the search with an exception naming it; otherwise a single instance
 * with ten public fields is built.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentAutomationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final AppCompatButton btnCreateScenario;

  @NonNull
  public final AppCompatButton btnCreateRoutine;

  @NonNull
  public final RecyclerView recyclerViewRoutine;

  @NonNull
  public final RecyclerView recyclerViewScenario;

  @NonNull
  public final View viewRoutineEmpty;

  @NonNull
  public final View viewScenarioEmpty;

  @NonNull
  public final TextView tvRoutine;

  @NonNull
  public final TextView tvScenario;

  private FragmentAutomationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout viewRoot, @NonNull ImageView imgAdd, @NonNull AppCompatButton btnCreateScenario, @NonNull AppCompatButton btnCreateRoutine, @NonNull RecyclerView recyclerViewRoutine, @NonNull RecyclerView recyclerViewScenario, @NonNull View viewRoutineEmpty, @NonNull View viewScenarioEmpty, @NonNull TextView tvRoutine, @NonNull TextView tvScenario) {
    this.rootView = rootView;
    this.viewRoot = viewRoot;
    this.imgAdd = imgAdd;
    this.btnCreateScenario = btnCreateScenario;
    this.btnCreateRoutine = btnCreateRoutine;
    this.recyclerViewRoutine = recyclerViewRoutine;
    this.recyclerViewScenario = recyclerViewScenario;
    this.viewRoutineEmpty = viewRoutineEmpty;
    this.viewScenarioEmpty = viewScenarioEmpty;
    this.tvRoutine = tvRoutine;
    this.tvScenario = tvScenario;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the new root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here because inflating with attach on would return the parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_automation, parent, false);
    // Requires a non-null parent when true; addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentAutomationBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the throw below, and the id variable
    // still names the lookup that failed.
    missingId: {
      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.btnCreateScenario;
      // findChildViewById casts its result to the assigned type, so a view with this id but
      // another class throws ClassCastException here instead of taking the missing-view path.
      AppCompatButton btnCreateScenario = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateScenario == null) {
        break missingId;
      }

      id = R.id.btnCreateRoutine;
      AppCompatButton btnCreateRoutine = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRoutine == null) {
        break missingId;
      }

      id = R.id.recyclerViewRoutine;
      RecyclerView recyclerViewRoutine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoutine == null) {
        break missingId;
      }

      id = R.id.recyclerViewScenario;
      RecyclerView recyclerViewScenario = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScenario == null) {
        break missingId;
      }

      id = R.id.viewRoutineEmpty;
      View viewRoutineEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewRoutineEmpty == null) {
        break missingId;
      }

      id = R.id.viewScenarioEmpty;
      View viewScenarioEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewScenarioEmpty == null) {
        break missingId;
      }

      id = R.id.tvRoutine;
      TextView tvRoutine = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutine == null) {
        break missingId;
      }

      id = R.id.tvScenario;
      TextView tvScenario = ViewBindings.findChildViewById(rootView, id);
      if (tvScenario == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast fails if the layout's top view
      // is not a ConstraintLayout.
      return new FragmentAutomationBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, imgAdd, btnCreateScenario, btnCreateRoutine, recyclerViewRoutine, recyclerViewScenario, viewRoutineEmpty, viewScenarioEmpty, tvRoutine, tvScenario);
    }
    // Turns the numeric id into its package:id/name form, for example ending in :id/tvScenario
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, since lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
