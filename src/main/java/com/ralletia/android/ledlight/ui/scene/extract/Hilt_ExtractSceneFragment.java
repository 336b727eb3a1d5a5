/*
 * Adds dependency injection hooks for ExtractSceneFragment on top of BaseFragment. On attach,
 * ensureContextWrapper wraps the host context once, and inject casts the component from
 * componentManager to ExtractSceneFragment_GeneratedInjector and fills the fragment. The component
 * manager is built lazily under a lock and serves generatedComponent. getContext and
 * onGetLayoutInflater hand out wrapped contexts instead of the raw one.
 */
package com.ralletia.android.ledlight.ui.scene.extract;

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

public abstract class Hilt_ExtractSceneFragment extends BaseFragment implements
    GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read only when the
   * wrapper is first built; when true, getContext keeps returning the wrapper after the base
   * context becomes null.
   */
  public boolean contextFixEnabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ExtractSceneFragment() {
    super(2131558524);
  }

  /**
   * Returns the fragment's generated component, creating the component manager on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check covers a race: if
    // threads A and B both see null, A creates the manager while B waits, then B finds it set and
    // returns A's.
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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Runs the generated injector once per fragment instance.
  private void inject() {
    // Both onAttach overloads call inject, so this flag keeps the injector to a single run for the
    // fragment's life, even across repeated attaches.
    if (!injected) {
      injected = true;
      ExtractSceneFragment_GeneratedInjector injector = (ExtractSceneFragment_GeneratedInjector) generatedComponent();
      ExtractSceneFragment fragment = (ExtractSceneFragment) this;
      injector.inject(fragment);
    }
  }

  /**
   * Returns the wrapped context, or null once detached unless {@code contextFixEnabled} is set.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // When a wrapper survives from an earlier attach, its activity must be the one attaching now;
    // otherwise checkState fails, because the cached wrapper and injected fields belong to the old
    // activity.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned clone see a context wrapped for this fragment, not the
    // inflater's plain context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
