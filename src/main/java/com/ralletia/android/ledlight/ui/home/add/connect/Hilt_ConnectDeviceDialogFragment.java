/*
 * Base class that gives ConnectDeviceDialogFragment Hilt injection and a Hilt-aware context. On
 * attach it first wraps the host context. It then asks a lazily built FragmentComponentManager for
 * the fragment component and injects the fragment exactly once. getContext, the layout inflater
 * and the default ViewModel factory all route through that wrapper or component.
 * onAttach(Activity) also refuses a fragment that is retained into a different activity.
 */
package com.ralletia.android.ledlight.ui.home.add.connect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ralletia.android.ledlight.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ConnectDeviceDialogFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  // Context handed out by getContext(), created on first use.
  public ContextWrapper contextWrapper;

  /**
   * Set once, when the wrapper is created. When true, getContext keeps returning the cached
   * wrapper even after the fragment's own context has become null.
   */
  public boolean contextFixRequired;

  /**
   * Volatile so that the double-checked locking in componentManager hands other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before inject runs. Whichever onAttach overload comes first does the injection, and the
   * other, which can run during the same attach, skips it.
   */
  public boolean injected = false;

  public Hilt_ConnectDeviceDialogFragment() {
    super(2131558501);
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws if a wrapper from an earlier attach belongs to a different activity, for example a
    // retained fragment reattached to a new activity. A first attach, with no wrapper yet, always
    // passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Creates the wrapper only on the first attach; later attaches keep the earlier wrapper, which
    // the check above requires to match.
    initContextWrapper();
    if (!injected) {
      injected = true;
      ConnectDeviceDialogFragment_GeneratedInjector injector = (ConnectDeviceDialogFragment_GeneratedInjector) generatedComponent();
      ConnectDeviceDialogFragment fragment = (ConnectDeviceDialogFragment) this;
      injector.inject(fragment);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Same one-time injection as the Activity overload, but without the retention check.
    initContextWrapper();
    if (!injected) {
      injected = true;
      ConnectDeviceDialogFragment_GeneratedInjector injector = (ConnectDeviceDialogFragment_GeneratedInjector) generatedComponent();
      ConnectDeviceDialogFragment fragment = (ConnectDeviceDialogFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so that views inflated for this fragment can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach when the flag is false, this returns null as a plain fragment
    // would, rather than a stale wrapper.
    if (super.getContext() == null && !contextFixRequired) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unsynchronized read is cheap once the manager exists, and the second check inside the
    // lock stops two threads from each building a manager.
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

  /**
   * @return the default view model factory creator.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory so that Hilt can supply this fragment's ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // Both the wrapper and the flag are fixed from the first context seen and are never reset
    // here.
    if (contextWrapper == null) {
      // Calls super.getContext rather than this class's getContext, which itself calls
      // initContextWrapper and would recurse.
      Context context = super.getContext();
      contextWrapper =  FragmentComponentManager.createContextWrapper(context, this);
      contextFixRequired =  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
