/*
 * Connects SignUpFragment to Hilt: on attach it wraps the host context and injects the fragment
 * once through a fragment component. That component comes from a FragmentComponentManager built on
 * first use. The wrapped context is what getContext returns and what the cloned layout inflater
 * uses, so later views and ViewModels resolve through the same component.
 */
package com.ralletia.android.ledlight.ui.auth;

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

public abstract class Hilt_SignUpFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;
    public boolean contextFixed;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so it runs only once, even when both onAttach overloads fire during one
     * attach.
     */
    public boolean injected = false;

    public Hilt_SignUpFragment() {
        super(2131558565);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists but belongs to another
        // activity, that is, when this same instance is attached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        createContextWrapper();
        if (!injected) {
            // Set before inject so that the other onAttach overload skips injecting a second time.
            injected = true;
            SignUpFragment_GeneratedInjector injector = (SignUpFragment_GeneratedInjector) generatedComponent();
            SignUpFragment fragment = (SignUpFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();

        if (!injected) {
            injected = true;
            SignUpFragment_GeneratedInjector injector = (SignUpFragment_GeneratedInjector) generatedComponent();
            SignUpFragment fragment = (SignUpFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a context wrapped around this fragment, so views inflated through it
        // can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Once the fragment is detached, super.getContext() is null and null is returned, unless
        // the flag says the fix is disabled; in that case the earlier wrapper is returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    public final void createContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check under componentLock keeps two threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory so that ViewModels obtained without an explicit
        // factory are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
