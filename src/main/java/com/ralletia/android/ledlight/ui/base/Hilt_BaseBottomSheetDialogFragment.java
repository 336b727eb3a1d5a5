/*
 * Bottom-sheet dialog fragment base that ties Hilt injection to attach: each attach checks the
 * host, builds a context wrapper the first time and injects once. getContext() and the layout
 * inflater then hand out wrappers bound to this fragment, the component manager is created lazily
 * under a lock, and view models come from a Hilt-aware factory that falls back to the inherited
 * one.
 */
package com.ralletia.android.ledlight.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads; componentManagerLock guards the slow path.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  /**
   * Copied from the get-context-fix flag when the wrapper is built; when true, getContext() keeps
   * returning the wrapper after the base context has gone null.
   */
  public boolean injectedContext;

  public boolean injected = false;

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Holds on the first attach, when no wrapper exists yet. On a later attach it holds only if
    // findActivity() of the existing wrapper is this same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectBottomSheetDialog();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // androidx Fragment.onAttach(Context) also calls the deprecated onAttach(Activity) when a host
    // activity exists, so one attach can run both overloads; ensureContext() and the injected flag
    // make the repeat do nothing.
    super.onAttach(context);
    ensureContext();
    injectBottomSheetDialog();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this dialog get a context wrapper built from the inflater and this
    // fragment, not the bare inflater context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public Context getContext() {
    // Before ensureContext() has run, injectedContext is false, so a missing base context yields
    // null rather than a wrapper around null.
    if (super.getContext() == null && !injectedContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void ensureContext() {
    // The wrapper is built once. Later calls keep the first wrapper and flag even if super.getContext() has
    // changed since.
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectBottomSheetDialog() {
    if (!injected) {
      injected = true;
      BaseBottomSheetDialogFragment_GeneratedInjector injector = (BaseBottomSheetDialogFragment_GeneratedInjector) generatedComponent();
      // Fails fast if this is not a BaseBottomSheetDialogFragment.
      BaseBottomSheetDialogFragment fragment = (BaseBottomSheetDialogFragment) this;
      injector.injectBottomSheetDialog(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
