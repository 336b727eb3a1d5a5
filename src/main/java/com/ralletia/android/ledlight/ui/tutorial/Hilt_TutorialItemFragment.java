/*
 * Base class for the tutorial item fragment that sets its layout id, wraps its Context for Hilt,
 * owns a lazily built FragmentComponentManager and injects fields on the first attach. Each
 * onAttach overload ensures the wrapper exists, then, while injected is false, sets the flag and
 * passes this to the component's TutorialItemFragment_GeneratedInjector. The component comes from
 * componentManager(), which builds the manager at most once under componentManagerLock.
 * getDefaultViewModelProviderFactory wraps the superclass factory so that this fragment's view
 * models go through Hilt.
 */
package com.ralletia.android.ledlight.ui.tutorial;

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

public abstract class Hilt_TutorialItemFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper fragmentContextWrapper;

  public boolean contextFixed;

  /**
   * volatile so that the unlocked null check in componentManager() sees a manager fully built by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Private monitor for building the manager, so it does not contend with other locks taken on
   * this fragment.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_TutorialItemFragment() {
    // layout resource id
    super(2131558571);
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = fragmentContextWrapper;
    Preconditions
        .checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      // The flag is set before inject runs, so a later attach skips injection.
      injected = true;
      ((TutorialItemFragment_GeneratedInjector) generatedComponent()).inject((TutorialItemFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((TutorialItemFragment_GeneratedInjector) generatedComponent()).inject((TutorialItemFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // After detach the base context is null, and this returns null unless contextFixed allows the
    // old wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether the getContext fix is disabled, which getContext reads to decide whether a
      // stale wrapper may be returned.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first check skips the lock once the manager exists, and the
    // second stops two threads from both creating one.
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

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory rather than replacing it, so Hilt can fall back to it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
