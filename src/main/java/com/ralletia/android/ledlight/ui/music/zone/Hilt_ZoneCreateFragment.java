/*
 * Base for ZoneCreateFragment that wraps the fragment's context for its dependency component and
 * injects the subclass once, through ZoneCreateFragment_GeneratedInjector, when it attaches. Both
 * onAttach overloads build the wrapper first and then inject, and the injected flag limits
 * injection to a single run. The component comes from a FragmentComponentManager created lazily on
 * first use. getContext, the layout inflater and the default view-model factory all expose objects
 * tied to this fragment.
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

public abstract class Hilt_ZoneCreateFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean usesGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ZoneCreateFragment() {
    super(2131558575); // layout resource id
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Only a repeat attach can fail here. Once a wrapper exists, its activity must be the one
    // passed in, or checkState throws with this message.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      // The flag is raised before injecting, so the other onAttach overload or a later attach
      // skips injection.
      injected = true;
      ZoneCreateFragment_GeneratedInjector injector = (ZoneCreateFragment_GeneratedInjector) generatedComponent();
      ZoneCreateFragment fragment = (ZoneCreateFragment) this;
      injector.injectCreateFragment(fragment);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ZoneCreateFragment_GeneratedInjector injector = (ZoneCreateFragment_GeneratedInjector) generatedComponent();
      ZoneCreateFragment fragment = (ZoneCreateFragment) this;
      injector.injectCreateFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null only when the base context is null and usesGetContextFix is false. In every
    // other case it builds the wrapper if absent and returns it.
    if (super.getContext() == null && !usesGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read skips the lock once the manager is set. The second check under
    // componentLock stops two threads from each building a manager.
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
