package com.ralletia.android.ledlight.ui.scene.library;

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

/**
 * Adds dependency injection hooks for LibraryFragment on top of BaseFragment. Attaching builds a
 * ContextWrapper once through ensureContextWrapper and then runs inject, which casts the component
 * from the lazily built component manager to LibraryFragment_GeneratedInjector. The wrapper is
 * reused by getContext and mirrored by onGetLayoutInflater, and the default ViewModel factory is
 * routed through DefaultViewModelFactories with the superclass factory wrapped inside.
 */
public abstract class Hilt_LibraryFragment extends BaseFragment implements
    GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the first base context
   * seen; if true, getContext returns the cached wrapper even after detachment.
   */
  public boolean contextFixEnabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_LibraryFragment() {
    super(2131558530);
  }

  /**
   * Returns the fragment's generated component, creating the component manager on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking with the volatile field: only the first caller, or racing first
    // callers, take the lock, and the inner check makes sure just one FragmentComponentManager is
    // ever stored.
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
    // Reached from both onAttach overloads and on every reattach; the flag means only the first
    // call reaches the injector.
    if (!injected) {
      injected = true;
      LibraryFragment_GeneratedInjector injector = (LibraryFragment_GeneratedInjector) generatedComponent();
      LibraryFragment fragment = (LibraryFragment) this;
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
    // Checks that a reused wrapper belongs to the activity now attaching; a different activity
    // makes checkState fail instead of keeping fields injected for the old one.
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
    // The clone carries a wrapper around the inflater's context, so layouts inflated for this
    // fragment resolve against that wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is wrapped rather than replaced, and is handed to
    // DefaultViewModelFactories together with this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
