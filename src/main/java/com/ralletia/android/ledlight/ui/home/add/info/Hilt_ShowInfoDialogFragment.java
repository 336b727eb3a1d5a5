/*
 * Makes ShowInfoDialogFragment, a BaseBottomSheetDialogFragment, take part in Hilt injection.
 * Either onAttach overload first wraps the host context through FragmentComponentManager, then
 * calls injectBottomSheetDialog(). That method casts generatedComponent() to
 * ShowInfoDialogFragment_GeneratedInjector and injects the fragment. getContext() and
 * onGetLayoutInflater() hand out Hilt-wrapped contexts in place of the raw ones. The fields
 * contextWrapper, contextFixed and injected are set on first use and then kept for the life of the
 * instance.
 */
package com.ralletia.android.ledlight.ui.home.add.info;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.ralletia.android.ledlight.ui.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ShowInfoDialogFragment extends BaseBottomSheetDialogFragment {
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext() keeps returning the wrapper even after super.getContext() has become
   * null.
   */
  public boolean contextFixed;

  public boolean injected = false;

  /**
   * Only the first call builds the wrapper and sets contextFixed; later calls keep both even if
   * super.getContext() has changed.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity act) {
    super.onAttach(act);
    ContextWrapper localContextWrapper = contextWrapper;
    // A wrapper from an earlier attach must belong to the same activity, so re-attaching to
    // another activity fails this check instead of keeping a stale context.
    Preconditions.checkState(localContextWrapper == null || FragmentComponentManager.findActivity(localContextWrapper) == act, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectBottomSheetDialog();
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectBottomSheetDialog();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater localLayoutInflater = super.onGetLayoutInflater(bundle);
    // The inflater is cloned around a Hilt wrapper so views inflated for this fragment get the
    // wrapped context.
    return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void injectBottomSheetDialog() {
    // Both onAttach overloads reach this method, so the flag keeps injection to one run per
    // instance.
    if (!injected) {
      injected = true;
      ShowInfoDialogFragment_GeneratedInjector injector = (ShowInfoDialogFragment_GeneratedInjector) generatedComponent();
      ShowInfoDialogFragment fragment = (ShowInfoDialogFragment) this;
      injector.injectShowInfoDialog(fragment);
    }
  }
}
