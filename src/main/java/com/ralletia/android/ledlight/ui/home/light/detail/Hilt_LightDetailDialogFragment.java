/*
 * Gives LightDetailDialogFragment its Hilt dependencies on attach. ensureFullScreenContext builds
 * a context wrapper once. injectBottomSheetDialog then casts generatedComponent() to
 * LightDetailDialogFragment_GeneratedInjector and injects the fragment a single time. getContext
 * and the layout inflater hand out wrappers made by FragmentComponentManager instead of the plain
 * host context.
 */
package com.ralletia.android.ledlight.ui.home.light.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.ralletia.android.ledlight.ui.base.BaseBottomSheetFullScreenDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LightDetailDialogFragment extends BaseBottomSheetFullScreenDialogFragment {
    /**
     * Guards injectBottomSheetDialog so the two onAttach overloads, or a later re-attach, inject
     * only once.
     */
    public boolean injected = false;
    /**
     * Built once from super.getContext() on first attach; onAttach(Activity) checks that a later
     * host is the same activity.
     */
    public ContextWrapper contextWrapper10;
    public boolean needsContextFix;

    /**
     * Builds only while contextWrapper10 is null, so later calls keep the first wrapper and the
     * needsContextFix value read alongside it.
     */
    private void ensureFullScreenContext() {
        if (contextWrapper10 == null) {
            contextWrapper10 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on first attach, or when FragmentComponentManager.findActivity of contextWrapper10 is this
        // same activity.
        Preconditions.checkState(
                contextWrapper10 == null || FragmentComponentManager.findActivity(contextWrapper10) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before injection, so getContext() already returns it while the
        // injector runs.
        ensureFullScreenContext();
        injectBottomSheetDialog();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureFullScreenContext();
        injectBottomSheetDialog();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater original = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater's context anew, so views it inflates get a context tied to
        // this fragment.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Context getContext() {
        // Returns null once the base context is gone unless needsContextFix was true when the
        // wrapper was built; in every other case it returns the wrapper, building it here if it is
        // missing.
        if (super.getContext() == null && !needsContextFix) return null;
        ensureFullScreenContext();
        return contextWrapper10;
    }

    @Override
    public final void injectBottomSheetDialog() {
        // Setting the flag first makes later calls, such as from the second onAttach overload,
        // skip injection.
        if (!injected) {
            injected = true;
            LightDetailDialogFragment_GeneratedInjector injector = (LightDetailDialogFragment_GeneratedInjector) generatedComponent();
            LightDetailDialogFragment fragment = (LightDetailDialogFragment) this;
            injector.injectLightDetailDialogFragment(fragment);
        }
    }
}
