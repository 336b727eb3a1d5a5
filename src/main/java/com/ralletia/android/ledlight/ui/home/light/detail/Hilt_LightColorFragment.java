/*
 * Gives LightColorFragment its Hilt dependencies and a context wrapper bound to this fragment. On
 * attach, the wrapper is built once from the host context. The fragment component is then fetched
 * through a lazily created FragmentComponentManager, cast to LightColorFragment_GeneratedInjector,
 * and used to inject the fragment a single time. getContext, the layout inflater and the default
 * view model factory all go through Hilt, so the subclass and its views use the wrapped context
 * and Hilt's factory. The wrapper, the injected flag and the component manager are per-instance
 * state shared by these methods.
 */
package com.ralletia.android.ledlight.ui.home.light.detail;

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

public abstract class Hilt_LightColorFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Guards injection so the two onAttach overloads, or a later re-attach, inject at most once.
     */
    public boolean injected = false;
    /**
     * Built from super.getContext() on first attach and kept afterward; onAttach(Activity)
     * compares its activity with any later host.
     */
    public ContextWrapper contextWrapper;
    /**
     * Value of FragmentGetContextFix.isFragmentGetContextFixDisabled, read when the wrapper is
     * built; getContext consults it once the base context is gone.
     */
    public boolean needsContextFix;

    public Hilt_LightColorFragment() {
        super(2131558485);
    }

    /**
     * Rejects reattachment to a different activity, then builds the wrapper and injects once.
     */
    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on first attach, or when FragmentComponentManager.findActivity of the stored wrapper is this
        // same activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is set before injection, so getContext() already returns it while the
        // injector runs.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            LightColorFragment_GeneratedInjector injector = (LightColorFragment_GeneratedInjector) generatedComponent();
            LightColorFragment fragment = (LightColorFragment) this;
            injector.injectLightColorFragment(fragment);
        }
    }

    /**
     * Same steps as onAttach(Activity) without the host check; the injected flag and the null
     * check in ensureContextWrapper make running both overloads for one attach harmless.
     */
    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            LightColorFragment_GeneratedInjector injector = (LightColorFragment_GeneratedInjector) generatedComponent();
            LightColorFragment fragment = (LightColorFragment) this;
            injector.injectLightColorFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater original = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is made from the inflater's own context on every call, so views inflated
        // by this fragment get a context tied to this fragment rather than the bare host context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Context getContext() {
        // With no wrapper yet, needsContextFix is false, so a null base context returns null. Once
        // a wrapper is built with the flag set, it is returned even if super.getContext() is null.
        if (super.getContext() == null && !needsContextFix) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass default as its delegate, so view models
        // obtained through the default factory go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first call with a null wrapper builds it, so later calls keep the first wrapper and
     * its flag even if super.getContext() changes.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * volatile so a thread that reads a non-null value also sees a fully built manager; it is
     * written only while holding componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked recheck stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager for the component object; callers such as onAttach cast it to
        // the injector interface they need.
        return componentManager().generatedComponent();
    }
}
