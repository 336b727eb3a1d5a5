/*
 * Base for ZoneDialogFragment that wraps the base context for the fragment's dependency component
 * and injects the subclass once on attach. Both onAttach overloads build the wrapper and then call
 * injectBottomSheetDialog, which uses the inherited generatedComponent and
 * ZoneDialogFragment_GeneratedInjector. getContext and the layout inflater return wrappers tied to
 * this fragment.
 */
package com.ralletia.android.ledlight.ui.music.zone;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.ralletia.android.ledlight.ui.base.BaseBottomSheetFullScreenDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ZoneDialogFragment extends BaseBottomSheetFullScreenDialogFragment {
  public ContextWrapper contextWrapper;

  public boolean usesGetContextFix;

  public boolean injected = false;

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a repeat attach the existing wrapper must belong to the same activity, or checkState
    // throws. A first attach always passes because no wrapper exists yet.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectBottomSheetDialog();
  }

  private void initializeComponentContext() {
    // The body runs once. Later calls from getContext or the second attach overload keep the first
    // wrapper and flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectBottomSheetDialog();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !usesGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final void injectBottomSheetDialog() {
    if (!injected) {
      // Marked before injecting, so whichever onAttach runs first does the injection and any later
      // call returns at once.
      injected = true;
      ZoneDialogFragment_GeneratedInjector injector = (ZoneDialogFragment_GeneratedInjector) generatedComponent();
      ZoneDialogFragment fragment = (ZoneDialogFragment) this;
      injector.injectDialogFragment(fragment);
    }
  }
}
