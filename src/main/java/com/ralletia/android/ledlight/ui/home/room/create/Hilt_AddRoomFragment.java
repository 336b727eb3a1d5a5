/*
 * Base for AddRoomFragment that runs member injection once and exposes a context wrapper tied to
 * this fragment. Each onAttach overload creates the wrapper if needed and, when not yet injected,
 * casts the component to AddRoomFragment_GeneratedInjector and calls injectAddRoomFragment.
 * getContext serves the cached wrapper, onGetLayoutInflater clones the inflater around a new
 * wrapper, and the default ViewModel factory is wrapped by Hilt's DefaultViewModelFactories. The
 * component manager is created on first request under componentLock.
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

public abstract class Hilt_AddRoomFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   /**
    * Built on the first ensureContextWrapper call and reused; the Activity overload of onAttach
    * compares each new host with the activity behind it.
    */
   public ContextWrapper contextWrapper;
   /**
    * Volatile so callers that find it non-null without locking see a fully constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before the injector runs, so at most one injection happens per instance.
    */
   public boolean injected = false;
   /**
    * When true, getContext returns the cached wrapper even while the fragment is detached.
    */
   public boolean needsContextFix;

   public Hilt_AddRoomFragment() {
      super(2131558477);
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A first attach has no wrapper and passes; a cached wrapper tied to another activity makes
      // checkState fail with the message below.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // The wrapper and flag are ready before the injector is called.
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         AddRoomFragment_GeneratedInjector injector = (AddRoomFragment_GeneratedInjector)this.generatedComponent();
         AddRoomFragment fragment = (AddRoomFragment)this;
         injector.injectAddRoomFragment((AddRoomFragment) this);
      }

   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Since the superclass onAttach(Context) can call onAttach(Activity), injection may already
      // be done here and the flag then skips it.
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         AddRoomFragment_GeneratedInjector injector = (AddRoomFragment_GeneratedInjector)this.generatedComponent();
         AddRoomFragment fragment = (AddRoomFragment)this;
         injector.injectAddRoomFragment((AddRoomFragment) this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflation through the returned clone sees a wrapper linked to this fragment instead of the
      // plain host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // Detached with the flag false yields null; in all other cases the one cached wrapper is
      // returned, even after detach.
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
      // The first call creates the manager; onAttach relies on the result implementing
      // AddRoomFragment_GeneratedInjector.
      return componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Routes ViewModel creation through Hilt's fragment factory, with the superclass factory as
      // its fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      // Only the first call creates the wrapper and reads the flag; afterwards both stay as they
      // are.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
