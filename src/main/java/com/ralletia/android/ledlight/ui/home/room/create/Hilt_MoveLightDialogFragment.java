/*
 * Base for MoveLightDialogFragment, a bottom-sheet dialog, that injects its members once and hands
 * out a context wrapper tied to this fragment. Both onAttach overloads set up the wrapper and then
 * call injectBottomSheetDialog, which, guarded by the injected flag, casts the inherited
 * generatedComponent() to MoveLightDialogFragment_GeneratedInjector and injects. Unlike the other
 * fragment bases here, it holds no component manager of its own and leaves the ViewModel factory
 * unchanged.
 */
package com.ralletia.android.ledlight.ui.home.room.create;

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

public abstract class Hilt_MoveLightDialogFragment extends BaseBottomSheetDialogFragment {
   /**
    * Created once and reused by getContext and by the reattach check in onAttach(Activity).
    */
   public ContextWrapper contextWrapper;
   /**
    * Set before the injector call, so repeated attach calls inject only once.
    */
   public boolean injected = false;
   /**
    * When true, getContext keeps returning the cached wrapper while the fragment has no context.
    */
   public boolean needsContextFix;

   @Override
   @MainThread
   @CallSuper
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // With no wrapper yet the check passes; a cached wrapper belonging to another activity makes
      // checkState fail.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectBottomSheetDialog();
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      // The superclass may route this call into onAttach(Activity), so injectBottomSheetDialog can
      // be reached twice and relies on its flag.
      this.ensureContextWrapper();
      this.injectBottomSheetDialog();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through the clone see a wrapper bound to this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // Null while detached unless the flag read at wrapper creation is true; then the cached
      // wrapper is returned.
      if (super.getContext() == null && !this.needsContextFix) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   private void ensureContextWrapper() {
      // The wrapper and flag are set together, on the first call only.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void injectBottomSheetDialog() {
      if (!this.injected) {
         this.injected = true;
         // The inherited component must implement MoveLightDialogFragment_GeneratedInjector for
         // this cast to succeed.
         MoveLightDialogFragment_GeneratedInjector injector = (MoveLightDialogFragment_GeneratedInjector)this.generatedComponent();
         MoveLightDialogFragment fragment = (MoveLightDialogFragment)this;
         injector.injectMoveLightDialogFragment((MoveLightDialogFragment) this);
      }

   }
}
