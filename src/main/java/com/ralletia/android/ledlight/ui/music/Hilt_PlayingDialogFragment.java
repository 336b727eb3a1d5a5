/*
 * Gives a full-screen bottom-sheet dialog fragment Hilt injection. Each onAttach overload wraps
 * the base context once and then calls injectBottomSheetDialog, which injects the
 * PlayingDialogFragment subclass only on its first call. getContext and the layout inflater expose
 * fragment-bound wrappers, and the Activity overload also rejects attaching to an activity other
 * than the one the existing wrapper belongs to.
 */
package com.ralletia.android.ledlight.ui.music;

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

public abstract class Hilt_PlayingDialogFragment extends BaseBottomSheetFullScreenDialogFragment {
   public ContextWrapper contextWrapper13;
   /**
    * Read from the Hilt flag when the wrapper is built; when true, getContext returns the wrapper
    * even once the base context is gone.
    */
   public boolean getContextFix;
   public boolean injected21 = false;

   private void ensureFullScreenContext() {
      if (this.contextWrapper13 == null) {
         Context context = super.getContext();
         this.contextWrapper13 = FragmentComponentManager.createContextWrapper(context, this);
         this.getContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper13;
      boolean noWrapper;
      if (wrapper == null) {
         noWrapper = true;
      } else {
         noWrapper = false;
      }

      // Succeeds on the first attach, or when the wrapper already points at this same activity;
      // any other activity makes the check fail.
      Preconditions.checkState(noWrapper || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      Context context;
      // Not yet attached and flag false: null is returned instead of wrapping a null context.
      if (super.getContext() == null && !this.getContextFix) {
         context = null;
      } else {
         this.ensureFullScreenContext();
         context = this.contextWrapper13;
      }

      return context;
   }

   @Override
   public final void injectBottomSheetDialog() {
      // The flag is never cleared, so a second attach, or both overloads running, does not inject
      // again.
      if (!this.injected21) {
         this.injected21 = true;
         PlayingDialogFragment_GeneratedInjector injector = (PlayingDialogFragment_GeneratedInjector)this.generatedComponent();
         PlayingDialogFragment fragment = (PlayingDialogFragment)this;
         injector.injectPlayingDialogFragment((PlayingDialogFragment) this);
      }

   }
}
