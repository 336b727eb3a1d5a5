/*
 * Base for CodeVerifyFragment that fixes fragment_code_verify as its layout and ties the fragment
 * to its own dependency component. On the first attach it wraps the host context and injects the
 * fragment once. Inflation, getContext and default view-model creation then go through that
 * wrapper or the lazily built component manager.
 */
package com.ralletia.android.ledlight.ui.auth;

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

public abstract class Hilt_CodeVerifyFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * The host context, wrapped so lookups through it reach this fragment's component; it stays null
   * until the first onAttach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Copied from the FragmentGetContextFix flag. When it is true, getContext keeps returning the
   * wrapper even after detach makes super.getContext() null.
   */
  public boolean contextWrapperReady;

  /**
   * Volatile, so a manager built inside the lock is seen fully constructed by threads that read it
   * without locking.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_CodeVerifyFragment() {
    super(com.ralletia.android.ledlight.R.layout.fragment_code_verify);
  }

  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if a wrapper already exists for a different activity, for
    // example when a kept instance is attached to a recreated activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CodeVerifyFragment_GeneratedInjector) generatedComponent()).inject((CodeVerifyFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads share this flag, so whichever runs first injects and the other skips
    // it.
    if (!injected) {
      injected = true;
      ((CodeVerifyFragment_GeneratedInjector) generatedComponent()).inject((CodeVerifyFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a context wrapping this fragment, so they can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach the flag is still false, so this returns null.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The lock ensures that concurrent first calls create only one manager.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
