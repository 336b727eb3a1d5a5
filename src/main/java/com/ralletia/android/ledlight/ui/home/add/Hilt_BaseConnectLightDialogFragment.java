/*
 * Base for BaseConnectLightDialogFragment, a bottom sheet dialog, that injects its members through
 * Hilt on attach. Each onAttach overload ensures contextWrapper5 has been built from the host
 * context. It then calls injectBottomSheetDialog, which injects at most once per instance.
 * getContext and the layout inflater return fragment-bound wrappers from FragmentComponentManager
 * in place of the bare host context.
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

public abstract class Hilt_BaseConnectLightDialogFragment extends BaseBottomSheetDialogFragment {
  /**
   * Lazily built by initContextWrapper and kept thereafter; onAttach(Activity) uses it to reject
   * attaching to a different activity.
   */
  public ContextWrapper contextWrapper5;

  /**
   * Set at the same time as contextWrapper5; true lets getContext return the wrapper even when the
   * host context is null.
   */
  public boolean contextFixed;

  /**
   * Once true, injectBottomSheetDialog does nothing, so repeated or overlapping attaches inject
   * only once.
   */
  public boolean injected10 = false;

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper5;
    // The check passes on a first attach, because contextWrapper5 is null, or when the wrapper
    // resolves to the same activity; otherwise it throws IllegalStateException.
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
    // The returned inflater is a clone bound to a fragment context wrapper, so views inflated from
    // it use that wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initContextWrapper() {
    // The wrapper is built only once, from the host context present at that first call.
    if (contextWrapper5 == null) {
      contextWrapper5 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // While detached with contextFixed false this yields null; otherwise the wrapper is created if
    // absent and returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    this.initContextWrapper();
    return contextWrapper5;
  }

  @Override
  public final void injectBottomSheetDialog() {
    // The flag is set before generatedComponent is asked for the injector, so no second injection
    // follows.
    if (!injected10) {
      injected10 = true;
      BaseConnectLightDialogFragment_GeneratedInjector injector = (BaseConnectLightDialogFragment_GeneratedInjector) this.generatedComponent();
      BaseConnectLightDialogFragment fragment = (BaseConnectLightDialogFragment) this;
      injector.injectBaseConnectLightDialogFragment(fragment);
    }

  }
}
