/*
 * Wires Hilt into a BaseFragment whose runtime class must be ChooseLightTypeFragment. Each attach
 * callback builds, at most once, a wrapper around the host context and then injects the fragment
 * through a FragmentComponentManager that is created on first request. From then on, getContext,
 * the layout inflater and the default view-model factory all go through Hilt rather than the plain
 * host context.
 */
package com.ralletia.android.ledlight.ui.home.add.type;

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

public abstract class Hilt_ChooseLightTypeFragment
    extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the null check outside the lock in componentManager sees a completely
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  /**
   * Stores the result of isFragmentGetContextFixDisabled, which getContext consults when the
   * fragment has no base context.
   */
  public boolean contextFixApplied;
  /**
   * Flipped before the injector runs, so a second onAttach skips injection.
   */
  public boolean injected = false;

  public Hilt_ChooseLightTypeFragment() {
    super(2131558483);
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists yet. It fails when the wrapper already
    // belongs to a different activity than the one now attaching.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the Hilt wrapper, so inflated views get it as their context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null when there is no host context and the flag is false. Otherwise it returns the
    // single wrapper, creating it if needed.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lazily create the component manager once, guarded by the lock
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      // The casts throw ClassCastException unless this object is a ChooseLightTypeFragment and the
      // component implements the injector interface.
      injected = true;
      ((ChooseLightTypeFragment_GeneratedInjector) generatedComponent())
          .injectChooseLightTypeFragment((ChooseLightTypeFragment) this);
    }
  }
}
