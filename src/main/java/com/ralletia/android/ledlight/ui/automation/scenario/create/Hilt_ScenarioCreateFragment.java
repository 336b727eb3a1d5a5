/*
 * Base class for ScenarioCreateFragment that binds it to a Hilt fragment component on attach. Both
 * onAttach overloads check that the fragment is not re-attached to a different activity. They then
 * build one component-aware context wrapper and inject members once through
 * ScenarioCreateFragment_GeneratedInjector. That wrapper is what getContext and
 * onGetLayoutInflater return, and ViewModels come from Hilt's fragment factory. The lazily built
 * component manager is shared by all of these, and injected members are only ready after onAttach.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create;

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

public abstract class Hilt_ScenarioCreateFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper fragmentContextWrapper;
    public boolean contextFixed;
    /**
     * Volatile for the double-checked creation in componentManager(), so every thread sees one
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps injection to a single pass, whichever onAttach overload runs first and however often
     * the fragment attaches.
     */
    public boolean injected = false;

    public Hilt_ScenarioCreateFragment() {
        super(2131558556);
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // IllegalStateException is thrown if an earlier wrapper belongs to another activity, as
        // happens with a fragment retained across an activity change.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // androidx may route onAttach(Context) through onAttach(Activity) in the same attach, and
        // this flag stops the second injection.
        if (!injected) {
            // Marked before injection, so a throwing injection is never repeated.
            injected = true;
            ScenarioCreateFragment_GeneratedInjector injector = (ScenarioCreateFragment_GeneratedInjector) generatedComponent();
            ScenarioCreateFragment fragment = (ScenarioCreateFragment) this;
            injector.injectScenarioCreateFragment(fragment);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ScenarioCreateFragment_GeneratedInjector injector = (ScenarioCreateFragment_GeneratedInjector) generatedComponent();
            ScenarioCreateFragment fragment = (ScenarioCreateFragment) this;
            injector.injectScenarioCreateFragment(fragment);
        }
    }

    public final void ensureContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The disabled-fix flag is stored with the wrapper and later decides what getContext
            // returns once the fragment is detached.
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the fix is disabled; then the wrapper from the last
        // attach is reused.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper built from itself so inflated views reach the
        // fragment component.
        return result.cloneInContext(
                FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager exists, and the inner check prevents
        // duplicates when two threads race.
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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory, which is passed in as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
