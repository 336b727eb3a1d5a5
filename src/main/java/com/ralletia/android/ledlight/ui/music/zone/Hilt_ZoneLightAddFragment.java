/*
 * Base for ZoneLightAddFragment that prepares dependency injection when the fragment attaches. It
 * wraps the base context for the fragment component, then passes this fragment, cast to
 * ZoneLightAddFragment, to injectLightAddFragment at most once. Control runs through onAttach,
 * then initContextWrapper, then generatedComponent, which asks a lazily created
 * FragmentComponentManager for the component. The cached wrapper and the usesGetContextFix flag
 * also drive getContext.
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

public abstract class Hilt_ZoneLightAddFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean usesGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ZoneLightAddFragment() {
    super(2131558576); // layout resource id
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // This has no effect on the first attach, when contextWrapper is null. After that, the
    // activity found behind the wrapper must equal the new one, or checkState throws.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ZoneLightAddFragment_GeneratedInjector injector = (ZoneLightAddFragment_GeneratedInjector) generatedComponent();
      ZoneLightAddFragment fragment = (ZoneLightAddFragment) this;
      injector.injectLightAddFragment(fragment);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The component object is cast to the injector interface, which relies on the fragment
      // component implementing ZoneLightAddFragment_GeneratedInjector.
      ZoneLightAddFragment_GeneratedInjector injector = (ZoneLightAddFragment_GeneratedInjector) generatedComponent();
      ZoneLightAddFragment fragment = (ZoneLightAddFragment) this;
      injector.injectLightAddFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment get a wrapper built around the inflater itself,
    // separate from the cached contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // For example, once the base context is null and usesGetContextFix is false, this returns
    // null. With the flag true, the cached wrapper is returned instead.
    if (super.getContext() == null && !usesGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
      // Both fields are set together only while contextWrapper is null, so the flag reflects the
      // base context seen at the first call.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
