/*
 * Hilt support for ResetDeviceFragment: it keeps one lazily created FragmentComponentManager, one
 * context wrapper and an injected flag, shared by both onAttach overloads. Attach must come first:
 * onAttach builds the wrapper from the now non-null base context and injects through
 * ResetDeviceFragment_GeneratedInjector. After that, getContext and the inflater see a context
 * tied to this fragment. A later attach to a different activity fails a precondition.
 */
package com.ralletia.android.ledlight.ui.device;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralletia.android.ledlight.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ResetDeviceFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;

    /**
     * Final, so every caller of componentManager() locks on the same object.
     */
    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean needsContextFix;

    public boolean injected = false;

    public Hilt_ResetDeviceFragment() {
        super(2131558546);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // Identity comparison: the activity found behind the stored wrapper must be the very
        // instance now passed in, or checkState raises IllegalStateException with the message
        // below.
        ContextWrapper currentWrapper = this.contextWrapper;
        if (currentWrapper != null
                && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(
                sameActivity, "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // ResetDeviceFragment_GeneratedInjector is installed in FragmentComponent, so the
            // fragment component implements it and this cast succeeds.
            ResetDeviceFragment_GeneratedInjector injector =
                    (ResetDeviceFragment_GeneratedInjector) generatedComponent();
            // The cast checks that this is the fragment the injector belongs to.
            ResetDeviceFragment fragment = (ResetDeviceFragment) this;
            injector.injectResetDeviceFragment(fragment);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@Nullable Context context) {
        // The Context overload skips the activity check. It still needs ensureContextWrapper and
        // the guarded injection for hosts where the activity overload is never reached.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ResetDeviceFragment_GeneratedInjector injector =
                    (ResetDeviceFragment_GeneratedInjector) generatedComponent();
            // The cast checks that this is the fragment the injector belongs to.
            ResetDeviceFragment fragment = (ResetDeviceFragment) this;
            injector.injectResetDeviceFragment(fragment);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Nullable
    @Override
    public final Context getContext() {
        // A detached fragment gets null unless the fix flag is true, in which case the wrapper
        // from the last attach is returned.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
        // Delegates to the manager, which returns the component for this fragment; onAttach casts
        // the result to the injector interface.
        return componentManager().generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // needsContextFix is read after contextWrapper is assigned, and both are set only here
            // inside the null test, so each is computed once per instance.
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
