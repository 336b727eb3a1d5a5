/*
 * Hilt base for the music control bottom-sheet dialog. On attach it wraps the host context once
 * and injects the fragment once. getContext hands out that wrapper, and the layout inflater is
 * cloned around a Hilt wrapper. The wrapper and the injected flag are state shared by both
 * onAttach overloads, and the Activity overload also checks that a re-attach uses the same
 * activity.
 */
package com.ralletia.android.ledlight.ui.music.control;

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

/**
 * Base of the music control dialog fragment: injects it on attach and wraps its context and
 * layout inflater for Hilt.
 */
public abstract class Hilt_MusicControlDialogFragment extends BaseBottomSheetDialogFragment
{

    public ContextWrapper contextWrapper;

    public boolean contextFixEnabled;

    public boolean injected = false;

    private void ensureContextWrapper()
    {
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
        // Read before ensureContextWrapper can set it, so the check compares against an earlier
        // attach; on the first attach it is null and passes.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Runs after super.onAttach, so super.getContext() already returns the host context that
        // the wrapper wraps.
        ensureContextWrapper();
        injectBottomSheetDialog();
    }

    @CallSuper
    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        ensureContextWrapper();
        injectBottomSheetDialog();
    }

    /**
     * @return The Hilt contextWrapper, or null if the fragment has no base context and the
     * context fix is disabled.
     */
    @Override
    public final Context getContext()
    {
        if (super.getContext() == null && !contextFixEnabled)
        {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the inflater on each call instead of reusing contextWrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Injects only once, on the first attach.
    @Override
    public final void injectBottomSheetDialog()
    {
        // The flag makes injection happen once, even when both onAttach overloads run or the
        // fragment attaches again.
        if (!injected)
        {
            injected = true;
            ((MusicControlDialogFragment_GeneratedInjector) generatedComponent()).inject((MusicControlDialogFragment) this);
        }
    }

}
