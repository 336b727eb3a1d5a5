/*
 * Base for OptionAddDialogFragment, a bottom sheet dialog, that runs Hilt injection when the
 * fragment attaches. Both onAttach overloads first make sure contextWrapper4 exists, built from
 * the host context by FragmentComponentManager. They then call injectBottomSheetDialog, which
 * injects the fragment through its component once per instance. getContext and onGetLayoutInflater
 * expose wrapped contexts rather than the raw host context.
 */
package com.ralletia.android.ledlight.ui.home;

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

public abstract class Hilt_OptionAddDialogFragment extends BaseBottomSheetDialogFragment {
  /**
   * Created lazily by initContextWrapper and never replaced; onAttach(Activity) checks that it
   * still maps to the activity being attached.
   */
  public ContextWrapper contextWrapper4;

  /**
   * Read by getContext to decide whether to return the wrapper while the host context is null.
   */
  public boolean contextFixed;

  /**
   * Guard for injectBottomSheetDialog; once true, later attaches do not inject again.
   */
  public boolean injected8 = false;

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper4;
    // A first attach always passes because the wrapper is still null; a reattach passes only if
    // the wrapper resolves to the same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    this.injectBottomSheetDialog();
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initContextWrapper();
    // The wrapper is set up before injection, in the same order as the Activity overload.
    this.injectBottomSheetDialog();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment-bound wrapper, so inflated views get the wrapped
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initContextWrapper() {
    if (contextWrapper4 == null) {
      contextWrapper4 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless contextFixed is true; otherwise it builds the wrapper if
    // needed and returns it.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    this.initContextWrapper();
    return contextWrapper4;
  }

  @Override
  public final void injectBottomSheetDialog() {
    // The flag is set before generatedComponent is called, so a repeat call returns without
    // touching the component.
    if (!injected8) {
      injected8 = true;
      OptionAddDialogFragment_GeneratedInjector injector = (OptionAddDialogFragment_GeneratedInjector) this.generatedComponent();
      OptionAddDialogFragment fragment = (OptionAddDialogFragment) this;
      injector.injectOptionAddDialogFragment(fragment);
    }

  }
}
