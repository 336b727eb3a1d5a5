/*
 * Base for WifiGuildDialogFragment, a bottom sheet dialog, that wires Hilt injection into
 * attachment. Either onAttach overload makes sure contextWrapper7 exists, created from the host
 * context via FragmentComponentManager. It then calls injectBottomSheetDialog, which injects the
 * fragment through its component only the first time. getContext and the layout inflater return
 * fragment-bound wrappers rather than the raw host context.
 */
package com.ralletia.android.ledlight.ui.home.add;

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

public abstract class Hilt_WifiGuildDialogFragment extends BaseBottomSheetDialogFragment {
  /**
   * Set once by initContextWrapper; onAttach(Activity) compares its activity to the one being
   * attached.
   */
  public ContextWrapper contextWrapper7;

  /**
   * Derived from the FragmentGetContextFix flag with the wrapper; when true, getContext keeps
   * returning the wrapper after the host context is null.
   */
  public boolean contextFixed;

  /**
   * Once set, later calls to injectBottomSheetDialog return without injecting.
   */
  public boolean injected12 = false;

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper7;
    // Passes on a first attach or a reattach to the same activity; any other activity throws
    // IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    this.injectBottomSheetDialog();
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initContextWrapper();
    this.injectBottomSheetDialog();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get this fragment's wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initContextWrapper() {
    // Only the first call, with the host context then present, creates the wrapper.
    if (contextWrapper7 == null) {
      contextWrapper7 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null while detached unless contextFixed is true; otherwise the wrapper is created if needed
    // and returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    this.initContextWrapper();
    return contextWrapper7;
  }

  @Override
  public final void injectBottomSheetDialog() {
    // Marked before the injector runs so that a second attach cannot inject again.
    if (!injected12) {
      injected12 = true;
      WifiGuildDialogFragment_GeneratedInjector injector = (WifiGuildDialogFragment_GeneratedInjector) this.generatedComponent();
      WifiGuildDialogFragment fragment = (WifiGuildDialogFragment) this;
      injector.injectWifiGuildDialogFragment(fragment);
    }

  }
}
