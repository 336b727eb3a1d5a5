/*
 * Attaches a manage-zone fragment to Hilt's fragment component. It lazily builds one
 * FragmentComponentManager per instance, wraps the host context together with this fragment, and
 * injects the concrete ManageZoneFragment on its first attach. Each onAttach overload builds the
 * context wrapper before fetching the component, then injects only while the injected flag is
 * still false. getContext and onGetLayoutInflater return wrapped contexts, and the default
 * ViewModel factory goes through Hilt's fragment factory with the superclass factory as its
 * delegate.
 */
package com.ralletia.android.ledlight.ui.settings.manage.zone;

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

public abstract class Hilt_ManageZoneFragment extends BaseFragment implements
    GeneratedComponentManagerHolder {

  public ContextWrapper contextWrapper;

  public boolean contextFixed;

  /**
   * Created by componentManager() on first use; volatile, so any thread that reads it as non-null
   * sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so injection happens at most once even if both onAttach
   * overloads are called.
   */
  public boolean injected = false;

  public Hilt_ManageZoneFragment() {
    // layout resource id
    super(2131558540);
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if an earlier attach stored a wrapper for a different activity; on a first attach the
    // wrapper is still null, so the check passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ManageZoneFragment_GeneratedInjector injector = (ManageZoneFragment_GeneratedInjector) generatedComponent();
      ManageZoneFragment fragment = (ManageZoneFragment) this;
      injector.injectFragment(fragment);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ManageZoneFragment_GeneratedInjector injector = (ManageZoneFragment_GeneratedInjector) generatedComponent();
      ManageZoneFragment fragment = (ManageZoneFragment) this;
      injector.injectFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // Before any attach, contextFixed is false, so null comes back; once contextFixed is true, the
    // stored wrapper is returned even when super.getContext() is null.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
