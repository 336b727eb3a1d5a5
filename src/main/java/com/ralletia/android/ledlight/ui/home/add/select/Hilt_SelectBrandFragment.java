/*
 * Hilt layer under the select-brand fragment that passes R.layout.fragment_select_brand to
 * BaseFragment, owns a lazily built FragmentComponentManager, and injects the fragment the first
 * time it attaches. Each onAttach overload creates the context wrapper before reading the
 * component, then casts the component to SelectBrandFragment_GeneratedInjector and injects.
 * getContext and onGetLayoutInflater hand out Hilt-wrapped contexts.
 * getDefaultViewModelProviderFactory sends view-model creation through Hilt's fragment factory.
 */
package com.ralletia.android.ledlight.ui.home.add.select;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralletia.android.ledlight.R;
import com.ralletia.android.ledlight.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SelectBrandFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  // Wraps the fragment's context so that inflated views keep a reference to this fragment
  public ContextWrapper contextWrapper;

  /**
   * True when Hilt's getContext fix is disabled; getContext then returns the cached wrapper even
   * after detach, instead of null.
   */
  public boolean needsContextFix;

  /**
   * Volatile so that a thread reading it outside the lock in componentManager sees a fully built
   * manager, never a half-made one.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  /**
   * Monitor that guards creation of generatedComponentManager; it is final, so all threads lock
   * the same object.
   */
  public final Object componentLock = new Object();

  // Set once the fragment has been injected
  public boolean injected = false;

  public Hilt_SelectBrandFragment() {
    super(R.layout.fragment_select_brand);
  }

  // Lazily creates the component manager (double-checked locking) and returns it
  @Override
  public final FragmentComponentManager componentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from building two managers.
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager, so the first call here also creates the manager.
    return componentManager().generatedComponent();
  }

  /**
   * Creates the wrapper only once, and reads needsContextFix at that same time; later calls do
   * nothing while the wrapper exists.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On a repeat attach the existing wrapper must belong to this same activity; attaching to a
    // new activity throws here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Inject only once
    if (!injected) {
      // Setting the flag before inject means a second attach through either overload will not
      // inject again.
      injected = true;
    // Casts the fragment component to this fragment's entry-point interface, which works only if
    // the component implements it.
    SelectBrandFragment_GeneratedInjector injector = ((SelectBrandFragment_GeneratedInjector) generatedComponent());
    SelectBrandFragment fragment = ((SelectBrandFragment) this);
    injector.inject((SelectBrandFragment) this);
    }
  }

  /**
   * Called when the Fragment is attached to its parent Activity.
   *
   */
  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Inject only once
    if (!injected) {
      // Same once-only guard as the Activity overload; whichever overload runs first does the
      // injection.
      injected = true;
    SelectBrandFragment_GeneratedInjector injector = ((SelectBrandFragment_GeneratedInjector) generatedComponent());
    SelectBrandFragment fragment = ((SelectBrandFragment) this);
    injector.inject((SelectBrandFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned onto a Hilt wrapper around itself, so inflated views carry a context
    // linked to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Nullable
  @Override
  public final Context getContext() {
    // Returns null once the fragment has no base context, unless the fix flag keeps the old
    // wrapper in use.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory in Hilt's fragment factory and passes the default in
    // as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
