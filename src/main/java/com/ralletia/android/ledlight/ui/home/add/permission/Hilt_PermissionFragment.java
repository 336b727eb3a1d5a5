/*
 * Makes PermissionFragment, a BaseFragment created with a fixed layout, take part in Hilt
 * injection. On attach it wraps the host context, gets the fragment component from a
 * FragmentComponentManager built on first demand, and injects the fragment through
 * PermissionFragment_GeneratedInjector. It does this once, with the injected flag shared by both
 * onAttach overloads. Afterwards getContext() and onGetLayoutInflater() expose the Hilt-wrapped
 * context, and getDefaultViewModelProviderFactory() lets Hilt supply the fragment's view models.
 */
package com.ralletia.android.ledlight.ui.home.add.permission;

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

public abstract class Hilt_PermissionFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Captured together with the wrapper; when false, getContext() returns null whenever
   * super.getContext() is null.
   */
  public boolean contextFixed;

  /**
   * volatile so the double-checked creation in generatedComponent() publishes a fully built manager to other
   * threads.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Held by componentManager() while the manager is created for the first time.
   */
  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_PermissionFragment() {
    // layout resource id
    super(2131558544);
  }

  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity act) {
    // flags the superclass attach step as called
    super.onAttach(act);
    ContextWrapper localContextWrapper = contextWrapper;
    // Rejects an attach to an activity other than the one an existing wrapper was built for. The
    // first attach passes because the wrapper is still null.
    Preconditions.checkState(localContextWrapper == null || FragmentComponentManager.findActivity(localContextWrapper) == act, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // injected is also checked in onAttach(Context), so whichever attach path runs first injects and the other
    // skips.
    if (!injected) {
      injected = true;
      // The first call to generatedComponent() also creates componentManager, so the component is
      // built during attach.
      PermissionFragment_GeneratedInjector injector = (PermissionFragment_GeneratedInjector) generatedComponent();
      PermissionFragment fragment = (PermissionFragment) this;
      injector.injectPermission(fragment);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      PermissionFragment_GeneratedInjector injector = (PermissionFragment_GeneratedInjector) generatedComponent();
      PermissionFragment fragment = (PermissionFragment) this;
      injector.injectPermission(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null like a plain fragment, because both tests hold by default;
    // afterwards the wrapper is built if needed and returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: once the field is set, calls return without locking, and the recheck
    // under the lock keeps creation to a single manager.
    if (componentManager == null) {
      synchronized (lock) {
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
    // Hilt's fragment factory wraps the default one from the superclass, which it receives as its
    // delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The body runs only while contextWrapper is null, so the first call fixes both the wrapper and
   * contextFixed.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
