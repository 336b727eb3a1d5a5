/*
 * Adds Hilt field injection and a component-aware context to RoomDialogFragment, on top of the
 * full-screen bottom sheet base. Each onAttach overload first builds the context wrapper if it is
 * missing. It then calls injectBottomSheetDialog, which casts the fragment component to
 * RoomDialogFragment_GeneratedInjector and injects at most once. getContext and
 * onGetLayoutInflater both hand out contexts wrapped by FragmentComponentManager, so views
 * inflated here resolve against the same fragment component.
 */
package com.ralletia.android.ledlight.ui.home.room.create;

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

public abstract class Hilt_RoomDialogFragment extends BaseBottomSheetFullScreenDialogFragment {

  /**
   * Set before the injector call so a later onAttach on the same instance skips injection; nothing
   * here resets it.
   */
  public boolean injected = false;


  /**
   * Built on the first attach or the first getContext call, then reused for the life of this
   * fragment instance.
   */
  public ContextWrapper contextWrapper12;

  /**
   * Captured at the same moment as the wrapper; getContext reads it to decide whether to return
   * null once the base context is gone.
   */
  public boolean contextFixApplied;


  @Override
  public final void injectBottomSheetDialog() {
    if (!injected) {
      injected = true;
      RoomDialogFragment_GeneratedInjector injector = (RoomDialogFragment_GeneratedInjector) generatedComponent();
      // The cast holds only while RoomDialogFragment is the concrete subclass.
      RoomDialogFragment aRoomDialogFragment = (RoomDialogFragment) this;
      injector.injectRoomDialogFragment(aRoomDialogFragment);
    }
  }


  private void ensureFullScreenContext() {
    if (contextWrapper12 == null) {
      contextWrapper12 =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper12;
    // Rejects attaching to a different Activity. If a wrapper survives from an earlier attach, its
    // Activity must be the one passed now.
    Preconditions.checkState(wrapperContext == null
          || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! "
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
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a new wrapper so inflated views see the Hilt fragment component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // Without a base context only hand out the wrapper when the context fix is switched off
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureFullScreenContext();
    return contextWrapper12;
  }
}
