/*
 * Adds Hilt injection to a bottom-sheet dialog fragment. Attaching wraps the base context a single
 * time and then asks injectBottomSheetDialog to inject the YouTubePlayerDialogFragment subclass,
 * which it does only once. The Activity overload first verifies that any existing wrapper belongs
 * to the activity now attaching, and getContext and the layout inflater return fragment-bound
 * wrappers.
 */
package com.ralletia.android.ledlight.ui.music;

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

public abstract class Hilt_YouTubePlayerDialogFragment extends BaseBottomSheetDialogFragment {
   public ContextWrapper contextWrapper14;
   /**
    * Captured with the wrapper from the Hilt flag; when true, getContext still yields the wrapper
    * after the base context becomes null.
    */
   public boolean getContextFix;
   public boolean injected22 = false;

   private void ensureContextWrapper() {
      if (this.contextWrapper14 == null) {
         Context context = super.getContext();
         this.contextWrapper14 = FragmentComponentManager.createContextWrapper(context, this);
         // Reads the flag from the same base context just wrapped, so both values are fixed
         // together on first use.
         this.getContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper14;
      boolean noWrapper;
      if (wrapper == null) {
         noWrapper = true;
      } else {
         noWrapper = false;
      }

      // Allows the first attach, or a repeat attach to the same activity the wrapper came from,
      // and fails for any other.
      Preconditions.checkState(noWrapper || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectBottomSheetDialog();
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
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
      // With no base context and the flag false, null comes back and no wrapper is built.
      if (super.getContext() == null && !this.getContextFix) {
         context = null;
      } else {
         this.ensureContextWrapper();
         context = this.contextWrapper14;
      }

      return context;
   }

   @Override
   public final void injectBottomSheetDialog() {
      // Stays true for good, so injection happens exactly once however many times attach runs.
      if (!this.injected22) {
         this.injected22 = true;
         YouTubePlayerDialogFragment_GeneratedInjector injector = (YouTubePlayerDialogFragment_GeneratedInjector)this.generatedComponent();
         YouTubePlayerDialogFragment fragment = (YouTubePlayerDialogFragment)this;
         injector.injectYouTubePlayerDialogFragment((YouTubePlayerDialogFragment) this);
      }

   }
}
