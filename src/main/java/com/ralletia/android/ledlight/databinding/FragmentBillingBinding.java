/*
 * Maps the fragment_billing layout's views onto final fields, each found once at bind time.
 * Inflating goes through bind, which can also wrap a tree the caller already holds. bind checks
 * ten children by id in a set order and throws NullPointerException naming the first one it cannot
 * find. Otherwise it returns an instance whose eleven public fields never change.
 */
package com.ralletia.android.ledlight.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentBillingBinding implements ViewBinding {
  /**
   * The root that getRoot returns: the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Has no id lookup of its own; bind fills it with the root, so it equals rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutBenefits;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final View viewSale;

  /**
   * Only bind calls this, after every lookup has been checked for null.
   */
  private FragmentBillingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout layoutContainer, @NonNull LinearLayout layoutBenefits, @NonNull RecyclerView rvProducts, @NonNull TextView tvHours, @NonNull TextView tvMinutes, @NonNull TextView tvSeconds, @NonNull TextView tvBrandName, @NonNull AppCompatButton btnContinue, @NonNull ImageView imgClose, @NonNull View viewSale) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutContainer = layoutContainer;
    this.layoutBenefits = layoutBenefits;
    this.rvProducts = rvProducts;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
    this.tvBrandName = tvBrandName;
    this.btnContinue = btnContinue;
    this.imgClose = imgClose;
    this.viewSale = viewSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when a parent is given, so the returned view is this layout's
    // root, not the parent, and bind can search it.
    View root = inflater.inflate(R.layout.fragment_billing, parent, false);
    // Needs a non-null parent when true, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentBillingBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up so the error below can name it.
    int id;
    missingId: {
      id = R.id.layoutContainer;
      // The assigned type picks the cast inside findChildViewById; a view with this id but of
      // another class throws ClassCastException rather than being treated as missing.
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutBenefits;
      LinearLayout layoutBenefits = ViewBindings.findChildViewById(rootView, id);
      if (layoutBenefits == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.viewSale;
      View viewSale = ViewBindings.findChildViewById(rootView, id);
      if (viewSale == null) {
        break missingId;
      }

      // Root is passed twice, for rootView and layoutRoot; the cast throws if the layout's top
      // view is not a ConstraintLayout.
      return new FragmentBillingBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, layoutContainer, layoutBenefits, rvProducts, tvHours, tvMinutes, tvSeconds, tvBrandName, btnContinue, imgClose, viewSale);
    }
    // Resolves the id to package:id/name form, so a missing imgClose shows up ending in
    // :id/imgClose.
    String missingId = rootView.getResources().getResourceName(id);
    // Later lookups are skipped, so only the first absent view is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
