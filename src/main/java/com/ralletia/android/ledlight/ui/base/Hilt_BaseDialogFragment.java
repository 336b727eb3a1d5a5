/*
 * Plain dialog fragment base that performs Hilt injection when attached. Each attach checks the
 * host activity, builds a context wrapper the first time and injects once through the
 * BaseDialogFragment entry point; getContext() and the layout inflater then return wrappers tied
 * to this fragment. The component manager is created on first use under a lock, and view models
 * are resolved through a Hilt-aware default factory that falls back to the inherited one.
 */
package com.ralletia.android.ledlight.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BaseDialogFragment extends DialogFragment implements
    GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean injectedContext;

  public boolean injected = false;

  public Hilt_BaseDialogFragment() {
    super();
  }

  /**
   * Passes the layout id to DialogFragment, which inflates it as the fragment's view; injection
   * still waits until attach.
   */
  public Hilt_BaseDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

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
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Both overloads can run in one attach, since androidx Fragment.onAttach(Context) calls
    // onAttach(Activity) when a host activity exists; ensureContext() and inject() each do their
    // work only once.
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public Context getContext() {
    // injectedContext comes from the get-context-fix flag; when it is true, the wrapper is still
    // returned after detach, when super.getContext() is null.
    if (super.getContext() == null && !injectedContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the common path skip the lock, and the
    // second check stops two threads from each building a manager.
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
    // changed.
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      BaseDialogFragment_GeneratedInjector injector = (BaseDialogFragment_GeneratedInjector) generatedComponent();
      // Fails fast if this is not a BaseDialogFragment.
      BaseDialogFragment fragment = (BaseDialogFragment) this;
      injector.injectDialog(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
