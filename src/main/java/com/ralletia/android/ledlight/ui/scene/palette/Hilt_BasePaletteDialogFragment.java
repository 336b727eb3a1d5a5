/*
 * Gives a bottom-sheet palette dialog a Hilt-aware context and field injection that runs only
 * once. On attach it builds a context wrapper around the host context and caches it. It then casts
 * the object from generatedComponent() to the palette injector and injects the concrete
 * BasePaletteDialogFragment. Both getContext and the layout inflater hand out that wrapper instead
 * of the raw host context.
 */
package com.ralletia.android.ledlight.ui.scene.palette;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.ralletia.android.ledlight.ui.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BasePaletteDialogFragment extends BaseBottomSheetDialogFragment {
  /**
   * Stays null until the first attach, then is reused for the life of the fragment.
   */
  public ContextWrapper componentContext;

  public boolean contextFixApplied;

  /**
   * Guards injection, which both onAttach overloads can reach during a single attach.
   */
  public boolean injected = false;

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects attaching to a different activity: once a wrapper exists, it must belong to this
    // activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectBottomSheetDialog();
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // AndroidX onAttach(Context) calls onAttach(Activity) when the host is an activity, so
    // injection may already have run by the time the next steps execute.
    super.onAttach(context);
    initializeContext();
    injectBottomSheetDialog();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see a context wrapper tied to this fragment rather than
    // the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Example: before any attach contextFixApplied is false, so this returns null; after detach it
    // returns the cached wrapper only if contextFixApplied was set true.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  private void initializeContext() {
    if (componentContext == null) {
      // Calls super.getContext() because this class's own getContext() would call back into this
      // method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectBottomSheetDialog() {
    if (!injected) {
      // The flag is set before the inject call, so a nested attach call skips injection.
      injected = true;
      BasePaletteDialogFragment_GeneratedInjector injector = (BasePaletteDialogFragment_GeneratedInjector) this.generatedComponent();
      BasePaletteDialogFragment fragment = (BasePaletteDialogFragment) this;
      injector.injectBasePaletteDialogFragment(fragment);
    }
  }
}
