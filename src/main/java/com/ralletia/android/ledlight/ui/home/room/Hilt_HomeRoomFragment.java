/*
 * Base for HomeRoomFragment that injects its members once and routes context lookups through a
 * wrapper tied to this fragment. Both onAttach overloads first build the shared context wrapper,
 * then, guarded by the injected flag, cast the component to HomeRoomFragment_GeneratedInjector and
 * inject. getContext and onGetLayoutInflater hand out wrapped contexts, and the default ViewModel
 * factory is wrapped through Hilt's DefaultViewModelFactories. The component manager is created
 * lazily on first use under componentLock.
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

public abstract class Hilt_HomeRoomFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   /**
    * Built once by ensureContextWrapper and then reused; onAttach(Activity) compares the activity
    * behind it with each new host.
    */
   public ContextWrapper contextWrapper;
   /**
    * Volatile so a thread that skips the lock in componentManager() still sees a fully built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before injection begins, so a second onAttach call never injects again.
    */
   public boolean injected = false;
   /**
    * Holds the flag read in ensureContextWrapper; when true, getContext keeps returning the cached
    * wrapper even while the fragment has no context of its own.
    */
   public boolean needsContextFix;

   public Hilt_HomeRoomFragment() {
      super(2131558529);
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // On the first attach there is no wrapper yet, so the check passes; a later attach to a
      // different activity than the one behind the cached wrapper fails it.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Runs before injection, so the wrapper and flag are already set while members are injected.
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         HomeRoomFragment_GeneratedInjector injector = (HomeRoomFragment_GeneratedInjector)this.generatedComponent();
         HomeRoomFragment fragment = (HomeRoomFragment)this;
         injector.injectHomeRoomFragment((HomeRoomFragment) this);
      }

   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      // The superclass onAttach(Context) can reach onAttach(Activity), so injection may already be
      // done by now and the flag below then skips it.
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         HomeRoomFragment_GeneratedInjector injector = (HomeRoomFragment_GeneratedInjector)this.generatedComponent();
         HomeRoomFragment fragment = (HomeRoomFragment)this;
         injector.injectHomeRoomFragment((HomeRoomFragment) this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through the returned inflater get a wrapper linked to this fragment rather
      // than the plain host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // While detached this returns null unless the flag is set; otherwise it returns the single
      // cached wrapper, which after detach still refers to the earlier host.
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
      // Calling this creates the manager on first use; onAttach casts the result to the injector
      // interface, so the component must implement it.
      return componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // ViewModel creation goes through Hilt's fragment factory, with the superclass factory
      // passed in as the fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      // Only the first call builds the wrapper and reads the flag; later calls leave both
      // unchanged.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
