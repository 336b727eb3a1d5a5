/*
 * Hilt base for the full-screen music library bottom-sheet dialog. Each onAttach overload lets the
 * superclass attach first, then wraps the host context with FragmentComponentManager and injects
 * the fragment, each at most once per instance. getContext returns the cached wrapper, while
 * onGetLayoutInflater clones the inflater around a fresh wrapper on every call. The Activity
 * overload also refuses a re-attach to a different activity.
 */
package com.ralletia.android.ledlight.ui.music.library;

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

/**
 * Base of the music library dialog fragment: injects it on attach and wraps its context and
 * layout inflater for Hilt.
 */
public abstract class Hilt_MusicLibraryDialogFragment extends BaseBottomSheetFullScreenDialogFragment
{

    public ContextWrapper contextWrapper;

    public boolean contextFixEnabled;

    public boolean injected = false;

    private void ensureFullScreenContext()
    {
        // Only the first call, made while the wrapper is null, creates it and reads the
        // context-fix flag; later calls keep both values even if the host context changes.
        if (contextWrapper == null)
        {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Captured before ensureFullScreenContext may fill it: it is null on first attach, and
        // otherwise must resolve to the same activity, or the state check fails with the given
        // message.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureFullScreenContext();
        injectBottomSheetDialog();
    }

    @CallSuper
    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        ensureFullScreenContext();
        injectBottomSheetDialog();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Returns the Hilt context wrapper, or null without a base context unless the context fix is on.
    @Override
    public final Context getContext()
    {
        // Null comes back only when there is no base context and contextFixEnabled is false;
        // otherwise the wrapper is created on demand.
        if (super.getContext() == null && !contextFixEnabled)
        {
            return null;
        }
        ensureFullScreenContext();
        return contextWrapper;
    }

    // Injects only once, on the first attach.
    @Override
    public final void injectBottomSheetDialog()
    {
        if (!injected)
        {
            injected = true;
            ((MusicLibraryDialogFragment_GeneratedInjector) generatedComponent()).inject((MusicLibraryDialogFragment) this);
        }
    }
}
