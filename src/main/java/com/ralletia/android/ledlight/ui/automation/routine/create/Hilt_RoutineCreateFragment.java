/*
 * Wires RoutineCreateFragment into Hilt. On attach it wraps the host context once and then injects
 * the fragment a single time through the entry point cast from generatedComponent(). A lazily
 * created FragmentComponentManager backs both injection and the view-model factory. getContext()
 * and onGetLayoutInflater() hand out contexts wrapped with this fragment.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create;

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

public abstract class Hilt_RoutineCreateFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * The host context wrapped with this fragment; initContextWrapper builds it once and it is
   * reused afterwards.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixed;

  /**
   * Volatile so that the double-checked creation in componentManager() gives other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads can run for one attach, and the fragment can be attached again, so
   * this flag keeps injection to the first call.
   */
  public boolean injected = false;

  public Hilt_RoutineCreateFragment() {
    super(2131558552);
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if an existing wrapper belongs to a different activity, because the wrapper and the
    // injected state stay bound to the first host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((RoutineCreateFragment_GeneratedInjector) generatedComponent()).injectRoutineCreateFragment((RoutineCreateFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((RoutineCreateFragment_GeneratedInjector) generatedComponent()).injectRoutineCreateFragment((RoutineCreateFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // super.getContext() is null while the fragment is detached, and null is returned then. The
    // exception is when the fix flag was recorded as disabled; then the cached wrapper is
    // returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists, and the inner check stops two
    // threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns Hilt's fragment factory, with the default factory passed in for it to delegate to.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper, and the fix flag is read from that same host
    // context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
