package com.ralletia.android.ledlight.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BaseDialogFragment extends DialogFragment implements
    GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injectedContext;

  public boolean injected = false;

  public Hilt_BaseDialogFragment() {
    super();
  }

  public Hilt_BaseDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  @MainThread
  public void H(Activity activity) {
    W = true;
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Holds on the first attach, when no wrapper exists yet. On a later attach it holds only if
    // b() of the existing wrapper is this same activity.
    Preconditions.a(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectDialog();
  }

  @Override
  @CallSuper
  public void I(Context context) {
    super.I(context);
    ensureContext();
    injectDialog();
  }

  @Override
  public LayoutInflater P(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.P(savedInstanceState);
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public Context l() {
    // Returns null only when there is no base context and the flag recorded in ensureContext() was
    // false.
    if (super.l() == null && !injectedContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final Object o() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.o();
  }

  public final void ensureContext() {
    // The wrapper is built once. Later calls keep the first wrapper and flag even if super.l() has
    // changed.
    if (contextWrapper == null) {
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.l(), this);
      this.injectedContext = FragmentGetContextFix.a(super.l());
    }
  }

  public void injectDialog() {
    // injected is set before injecting, so repeat or re-entrant calls do nothing.
    if (!injected) {
      injected = true;
      BaseDialogFragment_GeneratedInjector injector = (BaseDialogFragment_GeneratedInjector) o();
      // Fails fast if this is not a BaseDialogFragment.
      BaseDialogFragment fragment = (BaseDialogFragment) this;
      injector.injectDialog();
    }
  }

  @Override
  public final ViewModelProvider.Factory p() {
    return DefaultViewModelFactories.a(this, super.p());
  }
}
