/*
 * Adds a second, separate layer of Hilt wiring on top of BaseBottomSheetDialogFragment, with its
 * own wrapper, context flag and injected flag. Its injectBottomSheetDialog() override replaces the
 * inherited one, so calls to that method on this instance inject through the full-screen entry
 * point instead.
 */
package com.ralletia.android.ledlight.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BaseBottomSheetFullScreenDialogFragment extends BaseBottomSheetDialogFragment {
  public ContextWrapper fullScreenContextWrapper;

  public boolean fullScreenInjectedContext;

  public boolean fullScreenInjected = false;

  private void fullScreenEnsureContext() {
    if (fullScreenContextWrapper == null) {
      // super.getContext() resolves to the nearest superclass implementation, so this wrapper is
      // built over whatever that method returns; it is built once and the flag is read at the same
      // moment.
      this.fullScreenContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.fullScreenInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    // super.onAttach calls injectBottomSheetDialog(), which dispatches to this class's override. The call
    // below is then a no-op because fullScreenInjected is already true.
    super.onAttach(activity);
    ContextWrapper fullScreenWrapper = fullScreenContextWrapper;
    // Same host check as the parent, applied to this class's own wrapper, which exists only after
    // an earlier attach.
    Preconditions.checkState(fullScreenWrapper == null || FragmentComponentManager.findActivity(fullScreenWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    fullScreenEnsureContext();
    injectBottomSheetDialog();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    fullScreenEnsureContext();
    injectBottomSheetDialog();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null only while the inherited getContext() is null and the full-screen flag is still
    // false.
    if (super.getContext() == null && !fullScreenInjectedContext) {
      return null;
    }
    fullScreenEnsureContext();
    return fullScreenContextWrapper;
  }

  @Override
  public void injectBottomSheetDialog() {
    if (!fullScreenInjected) {
      // Marked before the component lookup, so a failed injection is not attempted again on a
      // later attach.
      fullScreenInjected = true;
      BaseBottomSheetFullScreenDialogFragment_GeneratedInjector injector = (BaseBottomSheetFullScreenDialogFragment_GeneratedInjector) generatedComponent();
      // Fails fast if this is not a BaseBottomSheetFullScreenDialogFragment.
      BaseBottomSheetFullScreenDialogFragment fragment = (BaseBottomSheetFullScreenDialogFragment) this;
      injector.injectFullScreenDialog(fragment);
    }
  }
}
