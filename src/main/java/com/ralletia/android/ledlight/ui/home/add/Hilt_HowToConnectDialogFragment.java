/*
 * Base for HowToConnectDialogFragment, a full-screen bottom sheet dialog, that runs Hilt injection
 * on attach. Both onAttach overloads call ensureFullScreenContext to create contextWrapper6 from
 * the host context if it is missing. Then injectBottomSheetDialog injects the fragment through its
 * component, guarded so it happens only once. getContext and onGetLayoutInflater return wrapped
 * contexts bound to this fragment.
 */
package com.ralletia.android.ledlight.ui.home.add;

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

public abstract class Hilt_HowToConnectDialogFragment extends BaseBottomSheetFullScreenDialogFragment {
  /**
   * Filled by ensureFullScreenContext on first need and kept; onAttach(Activity) checks it against
   * the newly attached activity.
   */
  public ContextWrapper contextWrapper6;

  /**
   * Copied from the FragmentGetContextFix flag when the wrapper is built; getContext consults it
   * while the host context is null.
   */
  public boolean contextFixed;

  /**
   * Guard so injectBottomSheetDialog injects at most once per fragment instance.
   */
  public boolean injected11 = false;

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper6;
    // A null wrapper or one resolving to this same activity passes; a different activity makes
    // checkState throw IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is created before injection, the same order that onAttach(Context) uses.
    this.ensureFullScreenContext();
    this.injectBottomSheetDialog();
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.ensureFullScreenContext();
    this.injectBottomSheetDialog();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation goes through a clone whose context is a wrapper bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureFullScreenContext() {
    // Subsequent calls leave the existing wrapper and flag untouched.
    if (this.contextWrapper6 == null) {
      this.contextWrapper6 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Detached with contextFixed false returns null; otherwise the lazily built wrapper is
    // returned.
    if (super.getContext() == null && !this.contextFixed) {
      return null;
    }
    this.ensureFullScreenContext();
    return this.contextWrapper6;
  }

  @Override
  public final void injectBottomSheetDialog() {
    // The flag is set first, so a repeat call skips the cast and the injector entirely.
    if (!this.injected11) {
      this.injected11 = true;
      HowToConnectDialogFragment_GeneratedInjector injector = (HowToConnectDialogFragment_GeneratedInjector) this.generatedComponent();
      HowToConnectDialogFragment fragment = (HowToConnectDialogFragment) this;
      injector.injectHowToConnectDialogFragment(fragment);
    }

  }
}
