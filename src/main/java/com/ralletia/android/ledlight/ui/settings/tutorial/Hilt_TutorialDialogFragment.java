/*
 * Adds dependency injection to TutorialDialogFragment, a full-screen bottom sheet, which must be
 * this class's subclass because injection casts this to it. On attach the host context is wrapped
 * once. injectBottomSheetDialog then fetches the component from generatedComponent(), which this
 * class inherits, and injects through TutorialDialogFragment_GeneratedInjector. getContext returns
 * the cached wrapper, and each inflater is cloned onto a new one.
 */
package com.ralletia.android.ledlight.ui.settings.tutorial;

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

public abstract class Hilt_TutorialDialogFragment extends BaseBottomSheetFullScreenDialogFragment {
  public ContextWrapper contextWrapper;

  public boolean needsContextFix;

  public boolean injected = false;

  /**
   * Creates the wrapper only on first use and records the context-fix flag from the same unwrapped
   * context.
   */
  private void ensureFullScreenContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attachment is accepted only if the cached wrapper's activity is the same activity
    // instance.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    ensureFullScreenContext();
    injectBottomSheetDialog();
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureFullScreenContext();
    injectBottomSheetDialog();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null only when the framework context is null and the fix flag is false; otherwise
    // the cached wrapper is returned.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureFullScreenContext();
    return contextWrapper;
  }

  @Override
  public final void injectBottomSheetDialog() {
    // Both onAttach overloads call this, so the flag, set before injection, limits injection to
    // one run per instance.
    if (!injected) {
      injected = true;
      TutorialDialogFragment_GeneratedInjector injector = (TutorialDialogFragment_GeneratedInjector) generatedComponent();
      TutorialDialogFragment TutorialDialogFragment = (TutorialDialogFragment) this;
      injector.injectTutorialDialogFragment(TutorialDialogFragment);
    }
  }
}
