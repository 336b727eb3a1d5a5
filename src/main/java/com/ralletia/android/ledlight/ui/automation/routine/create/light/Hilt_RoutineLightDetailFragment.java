/*
 * Base class for RoutineLightDetailFragment that joins it to a Hilt fragment component on attach.
 * Either onAttach overload first checks that an earlier context wrapper belongs to the same
 * activity. It then creates the wrapper once and injects members a single time through
 * RoutineLightDetailFragment_GeneratedInjector. getContext and onGetLayoutInflater return that
 * wrapper so lookups see the fragment component, and ViewModels are built through Hilt's fragment
 * factory. Injected members are available only after onAttach.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create.light;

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

public abstract class Hilt_RoutineLightDetailFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper fragmentContextWrapper;
    public boolean contextFixed;
    /**
     * Paired with componentManagerLock for double-checked lazy creation, so concurrent callers all
     * receive one manager instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * One-shot flag shared by both onAttach overloads, so injection runs once per fragment
     * instance.
     */
    public boolean injected = false;

    public Hilt_RoutineLightDetailFragment() {
        super(2131558558);
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stops a fragment that survived its activity from attaching to a new one. A different
        // activity behind the cached wrapper makes checkState throw IllegalStateException.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // The androidx onAttach(Context) can call onAttach(Activity) during the same attach, and
        // this check keeps the second entry from injecting again.
        if (!injected) {
            // Flipped before injecting, so an exception during injection leaves the fragment
            // marked and no retry happens.
            injected = true;
            RoutineLightDetailFragment_GeneratedInjector injector = (RoutineLightDetailFragment_GeneratedInjector) generatedComponent();
            RoutineLightDetailFragment fragment = (RoutineLightDetailFragment) this;
            injector.injectRoutineLightDetailFragment(fragment);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            RoutineLightDetailFragment_GeneratedInjector injector = (RoutineLightDetailFragment_GeneratedInjector) generatedComponent();
            RoutineLightDetailFragment fragment = (RoutineLightDetailFragment) this;
            injector.injectRoutineLightDetailFragment(fragment);
        }
    }

    public final void ensureContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The disabled-fix flag is captured alongside the wrapper; getContext relies on it for
            // the detached case.
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports null unless the fix is disabled. In that case the previously
        // cached wrapper is still returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a clone bound to a component-aware wrapper, so inflated views
        // can reach fragment-scoped bindings.
        return result.cloneInContext(
                FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first null check avoids locking after creation, and the check inside the lock keeps
        // racing threads from creating two managers.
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
        // Hilt's fragment factory receives the default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
