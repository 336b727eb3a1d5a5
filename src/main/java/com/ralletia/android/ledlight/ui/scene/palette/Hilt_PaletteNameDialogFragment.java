/*
 * Supplies a plain Fragment for the palette name dialog with a Hilt component, a wrapped context
 * and field injection that runs only once. On the first attach it records a context wrapper and
 * then injects the concrete PaletteNameDialogFragment through
 * PaletteNameDialogFragment_GeneratedInjector. The component manager is created lazily behind a
 * lock. getContext, the layout inflater and the ViewModel factory all go through this fragment's
 * component.
 */
package com.ralletia.android.ledlight.ui.scene.palette;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PaletteNameDialogFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null before the first attach; afterwards it holds the same wrapper for the rest of the
   * fragment's life.
   */
  public ContextWrapper componentContext;

  public boolean contextFixApplied;

  /**
   * Written at most once under lock; volatile lets the unlocked first read see the finished
   * object.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * True once injection has started; it is never cleared.
   */
  public boolean injected = false;

  public Hilt_PaletteNameDialogFragment() {
  }

  /**
   * Passes the id straight to Fragment's content-layout constructor.
   */
  public Hilt_PaletteNameDialogFragment(int layoutId) {
    super(layoutId);
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity fails here, because the cached wrapper would still point
    // at the old one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    if (!injected) {
      // Set before injecting, since super.onAttach(Context) can re-enter onAttach(Activity) on the
      // same attach.
      injected = true;
      PaletteNameDialogFragment_GeneratedInjector injector = (PaletteNameDialogFragment_GeneratedInjector) this.generatedComponent();
      PaletteNameDialogFragment fragment = (PaletteNameDialogFragment) this;
      injector.injectPaletteNameDialogFragment(fragment);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Building the wrapper before injection means injected code already sees the wrapped context.
    initializeContext();
    if (!injected) {
      injected = true;
      PaletteNameDialogFragment_GeneratedInjector injector = (PaletteNameDialogFragment_GeneratedInjector) this.generatedComponent();
      PaletteNameDialogFragment fragment = (PaletteNameDialogFragment) this;
      injector.injectPaletteNameDialogFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a wrapper tied to this fragment, not the raw host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Worked case: after detach super.getContext() is null, so this returns null when
    // contextFixApplied is false and the old wrapper when it is true.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  public final void initializeContext() {
    if (componentContext == null) {
      // super.getContext() is required here; calling this class's getContext() would loop back
      // into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock once the manager exists, and the inner
    // test prevents two threads from both creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // onAttach casts this component object to the injector interface.
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to the superclass factory when the fragment component has no ViewModel to supply.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
