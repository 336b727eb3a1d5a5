/*
 * Abstract base for SurveyLabelFragment that hooks it into Hilt injection. One lazily created
 * FragmentComponentManager backs generatedComponent, the context wrapper, layout inflation and the
 * default ViewModel factory. The first onAttach call, through either overload, builds the wrapper
 * and injects the concrete fragment once; getContext then returns that wrapper instead of the raw
 * context.
 */
package com.ralletia.android.ledlight.ui.tutorial.survey;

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

public abstract class Hilt_SurveyLabelFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  // Used to keep track of the Context wrapped with Hilt modules
  public ContextWrapper contextWrapper;

  // Whether the getContext() fix is disabled for this fragment
  public boolean contextFixed;

  /**
   * Volatile so that a manager published by one thread inside the lock is seen fully built by
   * threads that read it without the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting and checked by both onAttach overloads, so inject runs once even if both
   * are called.
   */
  public boolean injected = false;

  public Hilt_SurveyLabelFragment() {
    super(2131558566);
  }

  @Override
  public final Context getContext() {
    // Null comes back only while the base context is null and contextFixed is false; otherwise the
    // wrapper is created if needed and returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check inside the lock stops two threads that both saw null from each creating a
        // manager.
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
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists but belongs to a different activity, meaning this
    // fragment instance outlived its first activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained."
    );
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Both casts assume the component implements SurveyLabelFragment_GeneratedInjector and that
      // this object is a SurveyLabelFragment; otherwise a ClassCastException is thrown.
      SurveyLabelFragment_GeneratedInjector injector = (SurveyLabelFragment_GeneratedInjector) generatedComponent();
      SurveyLabelFragment fragment = (SurveyLabelFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      SurveyLabelFragment_GeneratedInjector injector = (SurveyLabelFragment_GeneratedInjector) generatedComponent();
      SurveyLabelFragment fragment = (SurveyLabelFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the returned clone get the Hilt-wrapped context rather than the plain
    // one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Built once from the first available base context; later calls keep it, and contextFixed is
    // read at the same moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
