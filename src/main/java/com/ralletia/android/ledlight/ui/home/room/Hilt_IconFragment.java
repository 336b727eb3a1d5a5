/*
 * Base for IconFragment that performs a one-time member injection and gives out a context wrapper
 * bound to this fragment. Each onAttach overload prepares the wrapper, then, if not yet injected,
 * casts the lazily created component to IconFragment_GeneratedInjector and calls
 * injectIconFragment. The same wrapper backs getContext, while onGetLayoutInflater clones the
 * inflater with a fresh wrapper. The default ViewModel factory is wrapped through Hilt's
 * DefaultViewModelFactories, and the component manager is made once under componentLock.
 */
package com.ralletia.android.ledlight.ui.home.room;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ralletia.android.ledlight.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_IconFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   /**
    * Shared by getContext, the reattach check and ensureContextWrapper; it is created on the first
    * call and kept afterwards.
    */
   public ContextWrapper contextWrapper;
   /**
    * Volatile makes the reference published inside the lock visible to callers that read it
    * without locking.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Flipped to true before the injector runs, so the injection body executes at most once per
    * instance.
    */
   public boolean injected = false;
   /**
    * When true, getContext returns the cached wrapper even after the fragment has lost its
    * context.
    */
   public boolean needsContextFix;

   public Hilt_IconFragment() {
      super(2131558549);
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A null wrapper means this is the first attach and passes; a cached wrapper whose activity
      // differs from the new one makes checkState fail with the message below.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // The wrapper and flag are in place before the injector is called.
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         IconFragment_GeneratedInjector injector = (IconFragment_GeneratedInjector)this.generatedComponent();
         IconFragment fragment = (IconFragment)this;
         injector.injectIconFragment((IconFragment) this);
      }

   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Because the superclass onAttach(Context) can call onAttach(Activity), the flag check keeps
      // injection from running twice.
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         IconFragment_GeneratedInjector injector = (IconFragment_GeneratedInjector)this.generatedComponent();
         IconFragment fragment = (IconFragment)this;
         injector.injectIconFragment((IconFragment) this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflation through the clone sees a wrapper linked to this fragment instead of the bare
      // host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // Detached and flag false gives null; every other case returns the one cached wrapper, even
      // if the fragment has since been detached.
      if (super.getContext() == null && !this.needsContextFix) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Lazily create the component manager with double-checked locking
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      // The first call here creates the manager; onAttach relies on the result implementing
      // IconFragment_GeneratedInjector.
      return componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so ViewModels are requested through Hilt's fragment factory,
      // which falls back to that superclass factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      // Later calls do nothing, so the wrapper and flag keep the values from the first call.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
