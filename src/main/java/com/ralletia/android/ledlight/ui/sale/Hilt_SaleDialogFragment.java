/*
 * Hilt base for SaleDialogFragment. It wraps the fragment's context in a Hilt context wrapper,
 * returns that wrapper from getContext and through the layout inflater, and injects the fragment
 * once, on attach.
 */
package com.ralletia.android.ledlight.ui.sale;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.ralletia.android.ledlight.ui.base.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SaleDialogFragment extends BaseDialogFragment {
  public ContextWrapper contextWrapper;

  public boolean contextFixed;

  public boolean injected = false;

  public Hilt_SaleDialogFragment() {
    super(2131558517);
  }

  @Override
  public final Context getContext() {
    // After detach the super context is null. Null is returned then, unless contextFixed, which is
    // set when the get-context fix is disabled, makes getContext keep returning the wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    // The wrapper is built once; later calls keep the first wrapper and the flag read along with
    // it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper from an earlier attach must belong to this same activity, so reattaching to a
    // different activity fails the state check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    // The flag is set before the injector call and no lock is taken, so the second onAttach path
    // or a re-entrant call does nothing.
    if (!injected) {
      injected = true;
      SaleDialogFragment_GeneratedInjector injector = (SaleDialogFragment_GeneratedInjector) generatedComponent();
      SaleDialogFragment fragment = (SaleDialogFragment) this;
      injector.injectSaleDialogFragment(fragment);
    }
  }
}
