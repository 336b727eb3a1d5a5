/*
 * Adds Hilt injection, a component-aware context and Hilt's default ViewModel factory to
 * RoomDetailFragment on top of BaseFragment. The fragment owns a lazily created
 * FragmentComponentManager, and generatedComponent asks it for the component. Both onAttach
 * overloads cast that component to RoomDetailFragment_GeneratedInjector and inject once. The
 * context wrapper is built on the first attach or the first getContext call and reused afterward.
 * The layout inflater is cloned around a fresh wrapper, so inflated views resolve against the same
 * fragment component.
 */
package com.ralletia.android.ledlight.ui.home.room.detail;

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

public abstract class Hilt_RoomDetailFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so a thread taking the unlocked path in componentManager never sees a partly
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor that guards the one-time creation of componentManager.
   */
  public final Object componentLock = new Object();

  /**
   * Set before injecting so that when both onAttach overloads run for one attach, only the first
   * of them injects.
   */
  public boolean injected = false;


  public ContextWrapper contextWrapper;

  public boolean contextFixApplied;


  public Hilt_RoomDetailFragment() {
    super(2131558548);
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // If a wrapper exists from an earlier attach, its Activity must match the one passed now;
    // otherwise this throws.
    Preconditions.checkState(wrapperContext == null
          || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
    initContextWrapper();
    // Runs the same one-time injection as onAttach(Context), so whichever overload arrives first
    // does the work.
    if (!injected) {
      injected = true;
      RoomDetailFragment_GeneratedInjector injector = (RoomDetailFragment_GeneratedInjector) generatedComponent();
      RoomDetailFragment aRoomDetailFragment = (RoomDetailFragment) this;
      injector.injectRoomDetailFragment(aRoomDetailFragment);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      RoomDetailFragment_GeneratedInjector injector = (RoomDetailFragment_GeneratedInjector) generatedComponent();
      RoomDetailFragment aRoomDetailFragment = (RoomDetailFragment) this;
      injector.injectRoomDetailFragment(aRoomDetailFragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Without a base context only hand out the wrapper when the context fix is switched off
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: once the manager is set, the fast path skips the lock, and the
    // second check inside the lock stops two threads from creating two managers.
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
    // Passes the superclass factory to Hilt's DefaultViewModelFactories and returns the factory it
    // produces for this fragment's ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
