/*
 * Gives typed, already resolved references to the views of the manage-subscription layout.
 * Instances come only from inflate, which builds the view tree and passes it to bind, or from bind
 * on a tree inflated elsewhere. bind resolves all nine child views by ID and calls the private
 * constructor only after that, so a constructed binding never holds a null view. getRoot returns
 * the top-level ConstraintLayout for the caller to put on screen.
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
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentManageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPurchased;

  @NonNull
  public final ConstraintLayout clUnPurchased;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPremium;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubType;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so the only way to build one is through bind, after all nine lookups have succeeded.
   */
  private FragmentManageSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPurchased, @NonNull ConstraintLayout clUnPurchased, @NonNull ImageView imgBack, @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnPremium, @NonNull TextView tvPrivacy, @NonNull TextView tvSubType, @NonNull TextView tvStartDate, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clPurchased = clPurchased;
    this.clUnPurchased = clUnPurchased;
    this.imgBack = imgBack;
    this.btnCancel = btnCancel;
    this.btnPremium = btnPremium;
    this.tvPrivacy = tvPrivacy;
    this.tvSubType = tvSubType;
    this.tvStartDate = tvStartDate;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the root itself, while a non-null parent still
    // supplies the root's layout params. Attaching is left to addView below, so attachToParent
    // true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_manage_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentManageSubscriptionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup breaks out of the labelled block it still
    // holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.clPurchased;
      ConstraintLayout clPurchased = ViewBindings.findChildViewById(rootView, id);
      if (clPurchased == null) {
        break missingId;
      }

      id = R.id.clUnPurchased;
      ConstraintLayout clUnPurchased = ViewBindings.findChildViewById(rootView, id);
      if (clUnPurchased == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      AppCompatButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSubType;
      TextView tvSubType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubType == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentManageSubscriptionBinding((ConstraintLayout) rootView, clPurchased, clUnPurchased, imgBack, btnCancel, btnPremium, tvPrivacy, tvSubType, tvStartDate, tvPrice);
    }
    // Reached only through a break. getResourceName turns the int ID into a full name, for example
    // com.ralletia.android.ledlight:id/tvPrice when the price view is missing, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
