/*
 * Connects ManageSubscriptionFragment to Hilt during attach. ensureContextWrapper caches a wrapper
 * around the host context, and inject then asks the lazily built fragment component to inject the
 * fragment, once. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all route
 * through Hilt-aware wrappers. Overriding methods are final, so subclasses cannot skip this setup.
 */
package com.ralletia.android.ledlight.ui.settings.manage;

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
 * Hilt base class for {@link ManageSubscriptionFragment}: supplies a wrapped context and injects
 * the fragment when it is attached.
 */
public abstract class Hilt_ManageSubscriptionFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper fragmentContextWrapper;

  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ManageSubscriptionFragment() {
    super(2131558539);
  }

  @Override
  public final Context getContext() {
    // With no host and the saved flag false this yields null. Otherwise it yields the cached
    // wrapper, creating it first if needed.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checks that a repeat attach targets the same activity as the existing wrapper. A different
    // activity makes the check fail.
    Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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

  private void inject() {
    // injected is flipped first, so a second onAttach through either overload does not inject
    // again.
    if (!injected) {
      injected = true;
      ((ManageSubscriptionFragment_GeneratedInjector) generatedComponent()).injectManageSubscriptionFragment((ManageSubscriptionFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater anew, unlike getContext, which reuses one cached wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The field is volatile and checked twice, so only one FragmentComponentManager is ever stored
    // even under concurrent calls.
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
    // Hilt's factory decides which view models it creates, and the superclass factory handles the
    // rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      // Runs only while no wrapper exists. Calling it before attach would wrap a null host
      // context.
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
