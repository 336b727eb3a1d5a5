/*
 * Connects Hilt to CustomizeColorFragment. Whichever onAttach overload runs first wraps the host
 * context and injects through CustomizeColorFragment_GeneratedInjector. getContext and the cloned
 * layout inflater then return contexts bound to this fragment. The component comes from a
 * FragmentComponentManager created on first use under componentManagerLock, and view models are
 * created through Hilt's fragment factory.
 */
package com.ralletia.android.ledlight.ui.customize;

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

public abstract class Hilt_CustomizeColorFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;
    public boolean fragmentContextFixed;
    /**
     * Volatile so that the unlocked read in componentManager sees either null or a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_CustomizeColorFragment() {
        super(2131558485);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // This passes on a first attach, when there is no wrapper yet, or on a re-attach to the
        // same activity; any other activity makes checkState throw.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is shared with the Context overload below, so injection happens only once
        // whichever overload the framework calls.
        if (injected) {
            return;
        }
        injected = true;
        CustomizeColorFragment_GeneratedInjector injector = (CustomizeColorFragment_GeneratedInjector) generatedComponent();
        CustomizeColorFragment fragment = (CustomizeColorFragment) this;
        injector.injectCustomizeColorFragment(fragment);
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (injected) {
            return;
        }
        injected = true;
        CustomizeColorFragment_GeneratedInjector injector = (CustomizeColorFragment_GeneratedInjector) generatedComponent();
        CustomizeColorFragment fragment = (CustomizeColorFragment) this;
        injector.injectCustomizeColorFragment(fragment);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a context wrapper tied to this fragment, so views it inflates
        // are created with a context that carries the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only if the fragment has no host context and fragmentContextFixed is false.
        // In every other case it returns the wrapper, creating it first when still null.
        if (super.getContext() == null && !this.fragmentContextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner one stops two threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        // Hilt's fragment factory handles the view models it knows about and delegates all others
        // to the superclass's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Runs only while the wrapper is null, so the wrapper and fragmentContextFixed are
            // both set once, from the same host context.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
