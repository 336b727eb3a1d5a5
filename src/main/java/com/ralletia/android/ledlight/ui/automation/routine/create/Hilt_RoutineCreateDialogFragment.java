/*
 * Wires RoutineCreateDialogFragment into Hilt on a full-screen bottom-sheet base. Each onAttach
 * first builds the wrapped host context if it is still missing, then calls
 * injectBottomSheetDialog. That method injects the fragment only once, through the entry point
 * cast from generatedComponent(). getContext() and onGetLayoutInflater() supply contexts wrapped
 * with this fragment.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.ralletia.android.ledlight.ui.base.BaseBottomSheetFullScreenDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RoutineCreateDialogFragment extends BaseBottomSheetFullScreenDialogFragment {
  /**
   * The host context wrapped with this fragment, created once by ensureFullScreenContext and then
   * reused.
   */
  public ContextWrapper contextWrapper3;

  public boolean contextFixed;

  /**
   * Becomes true after the first injection. onAttach calls injectBottomSheetDialog on every
   * attach, and the later calls do nothing.
   */
  public boolean injected4 = false;

  private void ensureFullScreenContext() {
    if (contextWrapper3 == null) {
      contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the existing wrapper belongs to an activity other than the one now attaching.
    Preconditions.checkState(contextWrapper3 == null || FragmentComponentManager.findActivity(contextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureFullScreenContext();
    injectBottomSheetDialog();
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureFullScreenContext();
    injectBottomSheetDialog();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null while no host context exists, unless the fix flag was recorded as disabled; in
    // that case the cached wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureFullScreenContext();
    return contextWrapper3;
  }

  @Override
  public final void injectBottomSheetDialog() {
    if (!injected4) {
      injected4 = true;
      ((RoutineCreateDialogFragment_GeneratedInjector) generatedComponent()).injectRoutineCreateDialogFragment((RoutineCreateDialogFragment) this);
    }
  }
}
