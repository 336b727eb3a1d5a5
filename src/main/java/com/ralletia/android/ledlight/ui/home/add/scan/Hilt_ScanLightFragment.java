/*
 * Hilt layer under the scan bottom-sheet fragment that injects it on first attach and hands out a
 * Hilt context wrapper instead of the plain context. Both onAttach overloads build the wrapper
 * through ensureContextWrapper and then call injectBottomSheetDialog, where the injected flag
 * limits injection to one run. getContext returns the wrapper, and onGetLayoutInflater clones the
 * inflater onto a wrapper, so views inflated here see this fragment's component.
 */
package com.ralletia.android.ledlight.ui.home.add.scan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralletia.android.ledlight.ui.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ScanLightFragment extends BaseBottomSheetDialogFragment {
  // Wraps the fragment's context so that inflated views keep a reference to this fragment
  public ContextWrapper contextWrapper;

  /**
   * True when Hilt's fragment getContext fix is disabled for this host; getContext then keeps
   * returning the old wrapper even after the fragment detaches.
   */
  public boolean needsContextFix;

  // Set once the fragment has been injected
  public boolean injected = false;

  public Hilt_ScanLightFragment() {
  }

  /**
   * Builds the wrapper only on the first call, so later attaches reuse it; needsContextFix is read
   * at that same moment and never refreshed.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach must come from the activity behind the existing wrapper; reattaching to a
    // different activity throws here rather than reusing a stale wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectBottomSheetDialog();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectBottomSheetDialog();
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a Hilt wrapper around itself, so views it inflates get a context
    // tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Nullable
  @Override
  public final Context getContext() {
    // After detach, super.getContext is null and this returns null unless the fix flag is set;
    // otherwise the wrapper is made if needed and returned.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void injectBottomSheetDialog() {
    // The flag is set before injecting, so a second attach, from either overload, skips injection.
    if (!injected) {
      injected = true;
      // The component from generatedComponent is cast to this fragment's injector interface;
      // inject then fills the subclass's members.
      ScanLightFragment_GeneratedInjector injector = ((ScanLightFragment_GeneratedInjector) generatedComponent());
      ScanLightFragment fragment = ((ScanLightFragment) this);
      injector.inject((ScanLightFragment) this);
    }
  }
}
