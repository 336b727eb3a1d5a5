/*
 * Connects VerifyCodeFragment to Hilt's fragment component. On attach it wraps the host context,
 * builds a FragmentComponentManager on first use and injects the fragment once through
 * VerifyCodeFragment_GeneratedInjector. The same wrapped context is given to the layout inflater
 * and returned from getContext, so views and lookups reach the fragment's component. Each onAttach
 * overload runs prepareContext before inject, and view models come from a factory that
 * DefaultViewModelFactories wraps.
 */
package com.ralletia.android.ledlight.ui.home.add.verify;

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

public abstract class Hilt_VerifyCodeFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Assigned only while holding componentManagerLock; volatile so that the unlocked null check
     * in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public Hilt_VerifyCodeFragment() {
        super(2131558484);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: two threads that both see null take the lock in turn, and the
        // second null check stops the later one from creating a second manager.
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
        return componentManager().generatedComponent();
    }

    private void inject() {
        // Both onAttach overloads call inject, and the flag is set before injecting, so any later
        // attach skips member injection.
        if (!injected) {
            injected = true;
            VerifyCodeFragment_GeneratedInjector injector = (VerifyCodeFragment_GeneratedInjector) generatedComponent();
            VerifyCodeFragment fragment = (VerifyCodeFragment) this;
            injector.injectVerifyCodeFragment(fragment);
        }
    }

    public ContextWrapper contextWrapper;

    public boolean needsContextFix;

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A repeated attach passes only when the existing wrapper resolves to this same activity;
        // a different activity fails the state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        prepareContext();
        inject();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        prepareContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper tied to this fragment, so views inflated through it reach
        // the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null unless needsContextFix is true, in which case the
        // wrapper built earlier is still returned.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        prepareContext();
        return contextWrapper;
    }

    public final void prepareContext() {
        // Runs its body only once, so later attaches keep the first wrapper and flag instead of
        // recomputing them.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
