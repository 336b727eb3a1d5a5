/*
 * Base class for ScenarioCreateDialogFragment that connects it to a Hilt fragment component. Each
 * onAttach overload checks that the fragment is not re-attached to another activity, builds one
 * component-aware context wrapper, then calls injectBottomSheetDialog. That method injects through
 * ScenarioCreateDialogFragment_GeneratedInjector only on its first call. getContext and
 * onGetLayoutInflater expose the wrapper in place of the raw context.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create;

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

public abstract class Hilt_ScenarioCreateDialogFragment extends BaseBottomSheetFullScreenDialogFragment {
    public ContextWrapper fullScreenContextWrapper;
    public boolean contextFixed;
    /**
     * First-call flag for injectBottomSheetDialog, set before injecting, so a failed injection is
     * not retried.
     */
    public boolean injected5 = false;

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the cached wrapper came from a different activity, so a
        // retained dialog is not reused with stale bindings.
        Preconditions.checkState(
                fullScreenContextWrapper == null || FragmentComponentManager.findActivity(fullScreenContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureFullScreenContext();
        injectBottomSheetDialog();
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureFullScreenContext();
        injectBottomSheetDialog();
    }

    private void ensureFullScreenContext() {
        if (fullScreenContextWrapper == null) {
            fullScreenContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless the context fix is disabled.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureFullScreenContext();
        return fullScreenContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component-aware wrapper so inflated views can reach
        // fragment bindings.
        return result.cloneInContext(
                FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void injectBottomSheetDialog() {
        if (!injected5) {
            injected5 = true;
            // The component from the inherited generatedComponent() is cast to this fragment's
            // injector.
            ScenarioCreateDialogFragment_GeneratedInjector injector = (ScenarioCreateDialogFragment_GeneratedInjector) generatedComponent();
            ScenarioCreateDialogFragment fragment = (ScenarioCreateDialogFragment) this;
            injector.injectScenarioCreateDialogFragment(fragment);
        }
    }
}
