/*
 * Base class for the brand input bottom sheet that wraps the fragment's Context for Hilt and
 * injects the fragment's fields on attach. Both onAttach overloads create the wrapper once through
 * ensureContextWrapper and then call injectBottomSheetDialog, which uses the injected flag so that
 * injection runs only once. getContext and onGetLayoutInflater return the wrapped context instead
 * of the host's, and generatedComponent comes from the superclass.
 */
package com.ralletia.android.ledlight.ui.tutorial;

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

public abstract class Hilt_BrandInputDialogFragment extends BaseBottomSheetDialogFragment {
  /**
   * Created on first use and never cleared, so it still points at the first activity's context
   * after detach.
   */
  public ContextWrapper fragmentContextWrapper;

  public boolean contextFixed;

  public boolean injected = false;

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = fragmentContextWrapper;
    // A wrapper that already exists means this is a repeat attach, and the state check fails if
    // the new activity differs from the wrapped one.
    Preconditions
        .checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Called after the wrapper exists, so code run during injection that reads getContext gets the
    // wrapped context.
    injectBottomSheetDialog();
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectBottomSheetDialog();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Once the base context is null, this returns null unless contextFixed is true, in which case
    // the wrapper from the earlier attach is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  private void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether the getContext fix is disabled, which is the flag that allows the stale
      // wrapper to be returned above.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectBottomSheetDialog() {
    if (injected) {
      return;
    }
    injected = true;
    ((BrandInputDialogFragment_GeneratedInjector) generatedComponent()).inject((BrandInputDialogFragment) this);
  }
}
