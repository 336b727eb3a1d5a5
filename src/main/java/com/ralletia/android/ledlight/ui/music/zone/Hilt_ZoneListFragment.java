/*
 * Base for ZoneListFragment that, on attach, wraps the base context for the fragment's dependency
 * component and passes this fragment to injectListFragment at most once. The component is taken
 * from a FragmentComponentManager built on first demand and shared by generatedComponent.
 * getContext returns the cached wrapper, the inflater is cloned around a fresh wrapper, and view
 * models default to a factory built on top of the superclass one.
 */
package com.ralletia.android.ledlight.ui.music.zone;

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

public abstract class Hilt_ZoneListFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Set on the first call to initContextWrapper and not cleared anywhere in this class, so later
   * calls return the same object.
   */
  public ContextWrapper contextWrapper;

  public boolean usesGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ZoneListFragment() {
    super(2131558574); // layout resource id
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Only the Activity overload checks this: once a wrapper exists, attaching to another activity
    // throws.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ZoneListFragment_GeneratedInjector injector = (ZoneListFragment_GeneratedInjector) generatedComponent();
      ZoneListFragment fragment = (ZoneListFragment) this;
      injector.injectListFragment(fragment);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // Raised before the injector call, so injection happens at most once per instance whichever
      // overload runs.
      injected = true;
      ZoneListFragment_GeneratedInjector injector = (ZoneListFragment_GeneratedInjector) generatedComponent();
      ZoneListFragment fragment = (ZoneListFragment) this;
      injector.injectListFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !usesGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // After the first creation this is a lock-free fast path. The recheck inside the synchronized
    // block keeps creation to one manager even under concurrent calls.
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

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
