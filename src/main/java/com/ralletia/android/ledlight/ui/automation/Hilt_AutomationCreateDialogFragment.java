/*
 * Connects AutomationCreateDialogFragment to Hilt: each attach wraps the host context and then
 * runs injectBottomSheetDialog. That method injects the fragment once through the component
 * returned by generatedComponent(). getContext and the cloned layout inflater both use the wrapped
 * context, so the dialog's views resolve through that component.
 */
package com.ralletia.android.ledlight.ui.automation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.ralletia.android.ledlight.ui.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AutomationCreateDialogFragment extends BaseBottomSheetDialogFragment {

    public ContextWrapper contextWrapper2;
    public boolean contextFixed;
    /**
     * Set on first injection; a later onAttach, from either overload, finds it true and skips
     * inject.
     */
    public boolean injected3 = false;

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if the stored wrapper points at a different activity
        // than the one now attaching.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        createContextWrapper();
        injectBottomSheetDialog();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();
        injectBottomSheetDialog();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // After detach, null is returned unless the fix-disabled flag was set; in that case the
        // stored wrapper is still handed out.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        createContextWrapper();
        return contextWrapper2;
    }

    private void createContextWrapper() {
        // The wrapper and the flag are computed together once; later calls keep the first wrapper
        // even if the host context changes.
        if (contextWrapper2 == null) {
            contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectBottomSheetDialog() {
        if (!injected3) {
            injected3 = true;
            AutomationCreateDialogFragment_GeneratedInjector injector = (AutomationCreateDialogFragment_GeneratedInjector) generatedComponent();
            AutomationCreateDialogFragment fragment = (AutomationCreateDialogFragment) this;
            injector.inject(fragment);
        }
    }
}
