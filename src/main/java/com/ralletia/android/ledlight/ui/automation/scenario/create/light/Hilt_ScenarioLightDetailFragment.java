/*
 * Base class that ties ScenarioLightDetailFragment to Hilt's FragmentComponent. Each onAttach
 * overload first creates the cached context wrapper, then, guarded by the injected flag, casts the
 * component from the lazily built FragmentComponentManager to
 * ScenarioLightDetailFragment_GeneratedInjector and injects the subclass. getContext and cloned
 * layout inflaters expose the wrapper. getDefaultViewModelProviderFactory routes default ViewModel
 * creation through Hilt's fragment factory.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create.light;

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

public abstract class Hilt_ScenarioLightDetailFragment extends BaseFragment
    implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Set once members injection has run, so that it runs only once.
  public boolean injected = false;

  public Hilt_ScenarioLightDetailFragment() {
    // Passes a fixed integer to the BaseFragment constructor, which decides how it is used.
    super(2131558558);
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Fails with this message when an existing wrapper belongs to an activity other than the one
    // being attached. A null wrapper means first attach and always passes.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ScenarioLightDetailFragment_GeneratedInjector
              injector = (ScenarioLightDetailFragment_GeneratedInjector) generatedComponent();
      ScenarioLightDetailFragment fragment = (ScenarioLightDetailFragment) this;
      injector.inject(fragment);
    }
  }

  public ContextWrapper componentContext;

  public boolean contextFixEnabled;

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    initializeComponentContext();
    // The Activity overload may already have injected during super.onAttach(context). The flag
    // keeps injection to exactly one call per instance.
    if (!injected) {
      injected = true;
      ScenarioLightDetailFragment_GeneratedInjector
              injector = (ScenarioLightDetailFragment_GeneratedInjector) generatedComponent();
      ScenarioLightDetailFragment fragment = (ScenarioLightDetailFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null only when the host context is null and contextFixEnabled is false. Otherwise it
    // returns the cached wrapper, creating it on the first call.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
    // Wraps the inherited factory so that ViewModels requested without an explicit factory go
    // through Hilt's fragment factory, with the inherited one passed along to it.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
