/*
 * Holds typed references to the views of the fragment_settings layout so callers can reach each
 * settings row without repeated lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind looks up every required child by id in a fixed order and
 * throws a NullPointerException naming the first one that is absent. When all are found, it passes
 * them to the private constructor. The instance keeps no other state, and every field is final and
 * set once.
 */
package com.ralletia.android.ledlight.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received. getRoot returns it, so it is the view a host adds to
   * the screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast. The same holds for
   * logoutSection and viewConsent.
   */
  @NonNull
  public final View viewHeaderPremium;

  @NonNull
  public final TextView tvPremiumUser;

  /**
   * A ConstraintLayout Group draws nothing itself and applies its visibility and elevation to the
   * views it references. Toggling this one shows or hides several rows at once.
   */
  @NonNull
  public final Group groupAdsSetting;

  @NonNull
  public final View logoutSection;

  @NonNull
  public final View viewConsent;

  @NonNull
  public final TextView tvLights;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvCompatibleList;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvManageSub;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTermOfUse;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. It stores the references without further checks.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View viewHeaderPremium, @NonNull TextView tvPremiumUser, @NonNull Group groupAdsSetting, @NonNull View logoutSection, @NonNull View viewConsent, @NonNull TextView tvLights, @NonNull TextView tvArea, @NonNull TextView tvZone, @NonNull TextView tvTutorial, @NonNull TextView tvFaq, @NonNull TextView tvCompatibleList, @NonNull TextView tvReport, @NonNull TextView tvManageSub, @NonNull TextView tvRate, @NonNull TextView tvTermOfUse, @NonNull TextView tvPolicy, @NonNull TextView tvLogout, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.viewHeaderPremium = viewHeaderPremium;
    this.tvPremiumUser = tvPremiumUser;
    this.groupAdsSetting = groupAdsSetting;
    this.logoutSection = logoutSection;
    this.viewConsent = viewConsent;
    this.tvLights = tvLights;
    this.tvArea = tvArea;
    this.tvZone = tvZone;
    this.tvTutorial = tvTutorial;
    this.tvFaq = tvFaq;
    this.tvCompatibleList = tvCompatibleList;
    this.tvReport = tvReport;
    this.tvManageSub = tvManageSub;
    this.tvRate = tvRate;
    this.tvTermOfUse = tvTermOfUse;
    this.tvPolicy = tvPolicy;
    this.tvLogout = tvLogout;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a container. The
   * caller must add getRoot to a parent itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false. A given parent only supplies layout params, and
    // attaching is done explicitly below, so bind always receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so after a break it still holds the id whose lookup
    // just failed, for the message below.
    int id;
    // Every lookup sets id before searching and breaks out of this block on null. Because the
    // block ends in a return, the code after it runs only after a break.
    missingId: {
      id = R.id.viewHeaderPremium;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches. Its generic result is cast at this assignment, so a view of another class throws
      // ClassCastException here instead of yielding null.
      View viewHeaderPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderPremium == null) {
        break missingId;
      }

      id = R.id.tvPremiumUser;
      TextView tvPremiumUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumUser == null) {
        break missingId;
      }

      id = R.id.groupAdsSetting;
      Group groupAdsSetting = ViewBindings.findChildViewById(rootView, id);
      if (groupAdsSetting == null) {
        break missingId;
      }

      id = R.id.logoutSection;
      View logoutSection = ViewBindings.findChildViewById(rootView, id);
      if (logoutSection == null) {
        break missingId;
      }

      id = R.id.viewConsent;
      View viewConsent = ViewBindings.findChildViewById(rootView, id);
      if (viewConsent == null) {
        break missingId;
      }

      id = R.id.tvLights;
      TextView tvLights = ViewBindings.findChildViewById(rootView, id);
      if (tvLights == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.tvTutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      id = R.id.tvFaq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tvCompatibleList;
      TextView tvCompatibleList = ViewBindings.findChildViewById(rootView, id);
      if (tvCompatibleList == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvManageSub;
      TextView tvManageSub = ViewBindings.findChildViewById(rootView, id);
      if (tvManageSub == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvTermOfUse;
      TextView tvTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfUse == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast assumes the inflated root is a
      // ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, viewHeaderPremium, tvPremiumUser, groupAdsSetting, logoutSection, viewConsent, tvLights, tvArea, tvZone, tvTutorial, tvFaq, tvCompatibleList, tvReport, tvManageSub, tvRate, tvTermOfUse, tvPolicy, tvLogout, tvDelete);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form. If tvFaq were
    // absent, the message would end in ":id/tvFaq". Lookups stop at the first miss, so later
    // absent views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
