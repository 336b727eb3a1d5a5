/*
 * Base class for the video item fragment that passes its layout id to BaseFragment, gives out a
 * Hilt-wrapped Context and injects its fields once, when first attached. onAttach creates the
 * context wrapper and then, guarded by injected, calls inject on the component obtained from
 * generatedComponent(). That component is held by a FragmentComponentManager that
 * componentManager() builds lazily and only once. The default ViewModel factory is wrapped so that
 * Hilt view models can be supplied to this fragment.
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

public abstract class Hilt_VideoItemFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper fragmentContextWrapper;

  public boolean contextFixed;

  /**
   * Read without the lock on the fast path; volatile ensures that a manager published by one
   * thread is seen as fully built by others.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the creation of componentManager only, and no other state.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_VideoItemFragment() {
    // layout resource id
    super(2131558572);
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
    // Only the first attach injects; repeat attaches to the same activity leave the fields
    // unchanged.
    if (!injected) {
      injected = true;
      ((VideoItemFragment_GeneratedInjector) generatedComponent()).inject((VideoItemFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((VideoItemFragment_GeneratedInjector) generatedComponent()).inject((VideoItemFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets its own wrapper around the inflater, not the cached
    // fragmentContextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null when detached, unless contextFixed is true, in which case the wrapper from the
    // earlier attach is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once along with the wrapper, so later changes to the flag have no effect on this
      // fragment.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Without the inner re-check under the lock, two threads could each create and assign a
    // separate manager.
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
    // Reaches the component through componentManager(), so the first call also creates the
    // manager.
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
