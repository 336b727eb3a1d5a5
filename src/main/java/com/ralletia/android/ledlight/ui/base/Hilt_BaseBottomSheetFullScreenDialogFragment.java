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
 * Keeps its own wrapper and flags, independent of the fields the parent class uses.
 */
public abstract class Hilt_BaseBottomSheetFullScreenDialogFragment extends BaseBottomSheetDialogFragment {
  public ViewComponentManager.FragmentContextWrapper fullScreenContextWrapper;

  public boolean fullScreenInjectedContext;

  public boolean fullScreenInjected = false;

  private void fullScreenEnsureContext() {
    if (fullScreenContextWrapper == null) {
      this.fullScreenContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.l(), this);
      this.fullScreenInjectedContext = FragmentGetContextFix.a(super.l());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void H(Activity activity) {
    // super.H calls injectBottomSheetDialog(), which dispatches to this class's override. The call
    // below is then a no-op because fullScreenInjected is already true.
    super.H(activity);
    ViewComponentManager.FragmentContextWrapper fullScreenWrapper = fullScreenContextWrapper;
    Preconditions.a(fullScreenWrapper == null || FragmentComponentManager.b(fullScreenWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    fullScreenEnsureContext();
    injectBottomSheetDialog();
  }

  @Override
  @CallSuper
  public void I(Context context) {
    super.I(context);
    fullScreenEnsureContext();
    injectBottomSheetDialog();
  }

  @Override
  public LayoutInflater P(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.P(savedInstanceState);
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public Context l() {
    // Whether null is returned depends on fullScreenInjectedContext, not on any flag of the
    // parent.
    if (super.l() == null && !fullScreenInjectedContext) {
      return null;
    }
    fullScreenEnsureContext();
    return fullScreenContextWrapper;
  }

  /**
   * Replaces the inherited method outright. On this path injectFullScreenDialog() runs instead of
   * the parent's injector call.
   */
  @Override
  public void injectBottomSheetDialog() {
    if (!fullScreenInjected) {
      fullScreenInjected = true;
      BaseBottomSheetFullScreenDialogFragment_GeneratedInjector injector = (BaseBottomSheetFullScreenDialogFragment_GeneratedInjector) o();
      // Fails fast if this is not a BaseBottomSheetFullScreenDialogFragment.
      BaseBottomSheetFullScreenDialogFragment fragment = (BaseBottomSheetFullScreenDialogFragment) this;
      injector.injectFullScreenDialog();
    }
  }
}
