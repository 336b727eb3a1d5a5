/*
 * Base for AddLightFragment that injects its members a single time and supplies a context wrapper
 * linked to this fragment. Both onAttach overloads set up the shared wrapper first, then, guarded
 * by the injected flag, cast the component to AddLightFragment_GeneratedInjector and call
 * injectAddLightFragment. getContext returns the cached wrapper, onGetLayoutInflater clones the
 * inflater with a new wrapper, and the default ViewModel factory goes through Hilt's
 * DefaultViewModelFactories. The component manager is built lazily under componentLock.
 */
package com.ralletia.android.ledlight.ui.home.room.create;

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

public abstract class Hilt_AddLightFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   /**
    * Made by the first ensureContextWrapper call and kept from then on; the Activity overload of
    * onAttach checks new hosts against it.
    */
   public ContextWrapper contextWrapper;
   /**
    * Volatile so the manager assigned inside the lock is fully visible to readers outside it.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Raised before the injector call, which makes injection a one-time step per instance.
    */
   public boolean injected = false;
   /**
    * When true, getContext keeps handing out the cached wrapper after the fragment has no context.
    */
   public boolean needsContextFix;

   public Hilt_AddLightFragment() {
      super(2131558475);
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // With no cached wrapper the check passes; a cached wrapper from another activity makes
      // checkState fail with the message below.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Ensures the wrapper and flag exist before members are injected.
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         AddLightFragment_GeneratedInjector injector = (AddLightFragment_GeneratedInjector)this.generatedComponent();
         AddLightFragment fragment = (AddLightFragment)this;
         injector.injectAddLightFragment((AddLightFragment) this);
      }

   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      // The superclass onAttach(Context) may already have called onAttach(Activity), in which case
      // the flag below skips a second injection.
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         AddLightFragment_GeneratedInjector injector = (AddLightFragment_GeneratedInjector)this.generatedComponent();
         AddLightFragment fragment = (AddLightFragment)this;
         injector.injectAddLightFragment((AddLightFragment) this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through the clone see a wrapper bound to this fragment rather than the bare
      // host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // Returns null only when detached and the flag is false; otherwise the single cached
      // wrapper, even if it belongs to an earlier attach.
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
      // First use creates the manager; onAttach expects the result to implement
      // AddLightFragment_GeneratedInjector.
      return componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // ViewModels are created through Hilt's fragment factory, which receives the superclass
      // factory as its fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      // Wrapper and flag are set together on the first call; later calls change neither.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
