/*
 * Base for HomeFragment that hooks Hilt injection into the fragment lifecycle. Either onAttach
 * overload first builds a context wrapper tied to this fragment. Then, at most once per instance,
 * it asks the lazily built component manager for the fragment component and injects HomeFragment
 * through it. getContext and the layout inflater hand out wrappers from FragmentComponentManager
 * rather than the raw host context. The default ViewModel factory is routed through Hilt's
 * fragment factory.
 */
package com.ralletia.android.ledlight.ui.home;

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

public abstract class Hilt_HomeFragment extends BaseFragment implements
    GeneratedComponentManagerHolder {
  /**
   * Built once by initContextWrapper and then kept; onAttach(Activity) uses it to detect a
   * reattach to a different activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set alongside contextWrapper from the FragmentGetContextFix flag; when true, getContext still
   * returns the wrapper after the host context is gone.
   */
  public boolean contextFixed;

  /**
   * Volatile so the double-checked locking in componentManager publishes a fully constructed
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor used only by componentManager while creating the manager.
   */
  public final Object lock = new Object();

  /**
   * Set before the injector call, so a second onAttach overload or a later reattach skips
   * injection and members are injected at most once.
   */
  public boolean injected = false;

  public Hilt_HomeFragment() {
    // layout resource id
    super(2131558527);
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    // flag the attach call as handled
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // Passes when no wrapper exists yet or the wrapper resolves to this same activity; a different
    // activity makes checkState throw IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      HomeFragment_GeneratedInjector injector = (HomeFragment_GeneratedInjector) generatedComponent();
      HomeFragment fragment = (HomeFragment) this;
      injector.injectHomeFragment(fragment);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      HomeFragment_GeneratedInjector injector = (HomeFragment_GeneratedInjector) generatedComponent();
      HomeFragment fragment = (HomeFragment) this;
      injector.injectHomeFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a fragment-bound wrapper, so views inflated through it see this
    // fragment's context wrapper instead of the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper; later calls keep it even if the host context has
    // changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and contextFixed false, null is returned as for a detached fragment;
    // with contextFixed true, the stored wrapper is returned instead.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the monitor once the manager exists, and the
    // second check inside stops two threads from each creating one.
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
    // Wraps the superclass factory so Hilt can supply ViewModels it injects, with the given
    // factory used for the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
