/*
 * Adds Hilt dependency injection to a fragment built on BaseFragment. On attach it wraps the base
 * context, checks that the fragment was not reattached to a different activity, and injects the
 * MusicFragment subclass once through a component manager that is built lazily. getContext and the
 * layout inflater both hand out fragment-bound context wrappers, and view model creation is routed
 * through Hilt's factory. The wrapper must exist before injection, so ensureContextWrapper always
 * runs ahead of the injector call.
 */
package com.ralletia.android.ledlight.ui.music;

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

public abstract class Hilt_MusicFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   public ContextWrapper contextWrapper;
   /**
    * Set at the same moment as the wrapper from the Hilt flag; when true, getContext keeps
    * returning the wrapper even after the base context is null.
    */
   public boolean getContextFix;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Never reset, so the fragment is injected at most once in its lifetime, even across repeated
    * attaches.
    */
   public boolean injected = false;

   public Hilt_MusicFragment() {
      super(2131558541);
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean noWrapper;
      if (wrapper == null) {
         noWrapper = true;
      } else {
         noWrapper = false;
      }

      // Passes when no wrapper exists yet, or when the existing wrapper's activity is the one now
      // attaching; attaching to a second activity fails here.
      Preconditions.checkState(noWrapper || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // The cast relies on the fragment component implementing this entry-point interface, and
         // the cast of this holds only when the concrete instance is MusicFragment.
         MusicFragment_GeneratedInjector injector = (MusicFragment_GeneratedInjector)this.generatedComponent();
         MusicFragment fragment = (MusicFragment)this;
         injector.injectMusicFragment((MusicFragment) this);
      }
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      // The flag keeps injection to a single run whether one or both onAttach overloads execute
      // for the same attach.
      if (!this.injected) {
         this.injected = true;
         MusicFragment_GeneratedInjector injector = (MusicFragment_GeneratedInjector)this.generatedComponent();
         MusicFragment fragment = (MusicFragment)this;
         injector.injectMusicFragment((MusicFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      Context context;
      // Before attach, with the flag still false, null is returned rather than building a wrapper
      // around a missing base context.
      if (super.getContext() == null && !this.getContextFix) {
         context = null;
      } else {
         this.ensureContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the volatile read skips the lock once a manager exists, and the
      // second check inside the lock stops two threads from each creating one.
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
      return componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so view models can be created through Hilt, with the default
      // factory as the delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      // Builds the wrapper only once and from the base context, so it is meaningful only after
      // attach; the flag is read at that same time.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.getContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
