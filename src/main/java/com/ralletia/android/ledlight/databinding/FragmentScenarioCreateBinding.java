/*
 * Binds the scenario-create layout's thirteen child views and its root to final fields. inflate
 * builds the tree from the layout resource and delegates to bind. bind checks the views in a fixed
 * order, throws an exception naming the first one absent, and otherwise calls the private
 * constructor. Three fields have no lookup of their own: viewRoot is the root itself, ivIcon
 * shares imgIcon's view, and lightRecyclerView shares the view of rvLights. Code using either name
 * of a pair therefore acts on one view.
 */
package com.ralletia.android.ledlight.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentScenarioCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvAddOrRemove;

  @NonNull
  public final TextView tvDeleteScenario;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final View viewScenarioIcon;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final AppCompatButton btnAddLights;

  @NonNull
  public final View viewLights;

  @NonNull
  public final RecyclerView rvLights;

  @NonNull
  public final FrameLayout viewAds;

  /**
   * Second name for imgIcon, set in the constructor from the same argument.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * Second name for rvLights.
   */
  @NonNull
  public final RecyclerView lightRecyclerView;

  /**
   * Fifteen parameters fill seventeen fields, because the last two assignments reuse imgIcon and
   * rvLights.
   */
  private FragmentScenarioCreateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout viewRoot, @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvTest, @NonNull TextView tvAddOrRemove, @NonNull TextView tvDeleteScenario, @NonNull EditText edtName, @NonNull View viewScenarioIcon, @NonNull ImageView imgIcon, @NonNull AppCompatButton btnAddLights, @NonNull View viewLights, @NonNull RecyclerView rvLights, @NonNull FrameLayout viewAds) {
    this.rootView = rootView;
    this.viewRoot = viewRoot;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTest = tvTest;
    this.tvAddOrRemove = tvAddOrRemove;
    this.tvDeleteScenario = tvDeleteScenario;
    this.edtName = edtName;
    this.viewScenarioIcon = viewScenarioIcon;
    this.imgIcon = imgIcon;
    this.btnAddLights = btnAddLights;
    this.viewLights = viewLights;
    this.rvLights = rvLights;
    this.viewAds = viewAds;
    this.ivIcon = imgIcon;
    this.lightRecyclerView = rvLights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScenarioCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenarioCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching, and the addView call below does it
    // instead. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scenario_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentScenarioCreateBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that a break leaves it holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tvAddOrRemove;
      TextView tvAddOrRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrRemove == null) {
        break missingId;
      }

      id = R.id.tvDeleteScenario;
      TextView tvDeleteScenario = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteScenario == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.viewScenarioIcon;
      View viewScenarioIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewScenarioIcon == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.btnAddLights;
      // The type comes from the assignment: a view with this ID that is not an AppCompatButton
      // throws ClassCastException instead of being reported as missing.
      AppCompatButton btnAddLights = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLights == null) {
        break missingId;
      }

      id = R.id.viewLights;
      View viewLights = ViewBindings.findChildViewById(rootView, id);
      if (viewLights == null) {
        break missingId;
      }

      id = R.id.rvLights;
      RecyclerView rvLights = ViewBindings.findChildViewById(rootView, id);
      if (rvLights == null) {
        break missingId;
      }

      id = R.id.viewAds;
      FrameLayout viewAds = ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for viewRoot. A root that is not a
      // ConstraintLayout throws ClassCastException at the first cast.
      return new FragmentScenarioCreateBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvCancel, tvSave, tvTitle, tvTest, tvAddOrRemove, tvDeleteScenario, edtName, viewScenarioIcon, imgIcon, btnAddLights, viewLights, rvLights, viewAds);
    }
    // Reached only through a break. It names the absent view, for example
    // com.ralletia.android.ledlight:id/viewAds, in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
