package com.ralletia.android.ledlight.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for DeleteDialogFragment. It shadows the parent's context handling with its own fields, and
 * all overrides are final.
 */
public abstract class Hilt_DeleteDialogFragment extends BaseBottomSheetDialogFragment {
  public ViewComponentManager.FragmentContextWrapper deleteContextWrapper;

  public boolean deleteInjectedContext;

  public boolean deleteInjected = false;

  private void deleteEnsureContext() {
    if (deleteContextWrapper == null) {
      deleteContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.l(), this);
      deleteInjectedContext = FragmentGetContextFix.a(super.l());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void H(Activity activity) {
    // super.H already dispatches to the final injectBottomSheetDialog() below. The later call is
    // then a no-op because deleteInjected is true.
    super.H(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = deleteContextWrapper;
    Preconditions.a(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    deleteEnsureContext();
    injectBottomSheetDialog();
  }

  @Override
  @CallSuper
  public final void I(Context context) {
    super.I(context);
    deleteEnsureContext();
    injectBottomSheetDialog();
  }

  @Override
  public final LayoutInflater P(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.P(savedInstanceState);
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public final Context l() {
    // Whether null is returned depends on deleteInjectedContext alone.
    if (super.l() == null && !deleteInjectedContext) {
      return null;
    }
    deleteEnsureContext();
    return deleteContextWrapper;
  }

  @Override
  public final void injectBottomSheetDialog() {
    if (!deleteInjected) {
      deleteInjected = true;
      DeleteDialogFragment_GeneratedInjector injector = (DeleteDialogFragment_GeneratedInjector) o();
      // Fails fast if this is not a DeleteDialogFragment.
      DeleteDialogFragment fragment = (DeleteDialogFragment) this;
      injector.injectDeleteDialog();
    }
  }
}
