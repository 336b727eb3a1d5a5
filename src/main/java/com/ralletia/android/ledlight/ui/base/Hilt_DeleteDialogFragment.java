/*
 * Final layer of Hilt wiring for DeleteDialogFragment on top of BaseBottomSheetDialogFragment,
 * keeping its own wrapper and flags alongside the inherited ones. Its overrides are final, so no
 * subclass can change the attach, context or injection path, and injectBottomSheetDialog() here
 * always targets the delete-dialog entry point.
 */
package com.ralletia.android.ledlight.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DeleteDialogFragment extends BaseBottomSheetDialogFragment {
  public ContextWrapper deleteContextWrapper;

  public boolean deleteInjectedContext;

  public boolean deleteInjected = false;

  private void deleteEnsureContext() {
    if (deleteContextWrapper == null) {
      // Built from the nearest superclass getContext(), only on the first call; the flag is read
      // at the same time and never refreshed.
      deleteContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      deleteInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    // super.onAttach already dispatches to the final injectBottomSheetDialog() below. The later call is
    // then a no-op because deleteInjected is true.
    super.onAttach(activity);
    ContextWrapper wrapper = deleteContextWrapper;
    // Only a re-attach can fail this check, because the wrapper stays null until
    // deleteEnsureContext() first runs.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    deleteEnsureContext();
    injectBottomSheetDialog();
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    deleteEnsureContext();
    injectBottomSheetDialog();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // Null only while the inherited context is null and deleteInjectedContext is false.
    if (super.getContext() == null && !deleteInjectedContext) {
      return null;
    }
    deleteEnsureContext();
    return deleteContextWrapper;
  }

  @Override
  public final void injectBottomSheetDialog() {
    if (!deleteInjected) {
      // Set first, so a throwing injection is not retried.
      deleteInjected = true;
      DeleteDialogFragment_GeneratedInjector injector = (DeleteDialogFragment_GeneratedInjector) generatedComponent();
      // Fails fast if this is not a DeleteDialogFragment.
      DeleteDialogFragment fragment = (DeleteDialogFragment) this;
      injector.injectDeleteDialog(fragment);
    }
  }
}
