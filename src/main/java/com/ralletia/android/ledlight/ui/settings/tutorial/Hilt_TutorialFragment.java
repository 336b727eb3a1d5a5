/*
 * Adds dependency injection to TutorialFragment, which must be this class's subclass because
 * injection casts this to TutorialFragment. The constructor passes the tutorial layout to
 * BaseFragment. On attach the fragment wraps its context once and injects itself through the
 * component of a lazily created FragmentComponentManager. getContext returns that one wrapper,
 * inflaters are cloned onto a fresh wrapper, and view models are built by a Hilt factory over the
 * default one.
 */
package com.ralletia.android.ledlight.ui.settings.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ralletia.android.ledlight.R;
import com.ralletia.android.ledlight.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TutorialFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Set on the first ensureContextWrapper call and then kept, so getContext returns the same
   * object each time.
   */
  public ContextWrapper contextWrapper;

  /**
   * Computed together with the wrapper; true lets getContext keep returning the wrapper after
   * detach.
   */
  public boolean needsContextFix;

  /**
   * Volatile, so the unlocked read in componentManager never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Makes injection happen once per instance even when both onAttach overloads run.
   */
  public boolean injected = false;

  public Hilt_TutorialFragment() {
    super(R.layout.fragment_tutorial);
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // With no wrapper yet the check passes; otherwise the new activity must equal the wrapper's
    // activity or the check fails.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      TutorialFragment_GeneratedInjector injector = (TutorialFragment_GeneratedInjector) generatedComponent();
      TutorialFragment fragment = (TutorialFragment) this;
      injector.injectTutorialFragment(fragment);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      TutorialFragment_GeneratedInjector injector = (TutorialFragment_GeneratedInjector) generatedComponent();
      TutorialFragment fragment = (TutorialFragment) this;
      injector.injectTutorialFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Cloning keeps the inflater's settings but swaps in a context wrapper tied to this fragment.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock is taken only while the field is still null; the inner check keeps two racing
    // threads from each building a manager.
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

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // TutorialViewModel and other Hilt view models come from the component; any others use the
    // superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
