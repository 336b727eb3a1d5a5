/*
 * Hilt support for ConnectionDialogFragment on top of BaseDialogFragment. Each onAttach overload
 * builds the context wrapper and calls inject(). inject() at most once casts generatedComponent()
 * to ConnectionDialogFragment_GeneratedInjector and injects the dialog; generatedComponent() is
 * inherited, since this class defines none. getContext and the layout inflater then expose
 * contexts that carry this fragment.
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

import com.ralletia.android.ledlight.ui.base.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ConnectionDialogFragment extends BaseDialogFragment {
    public ContextWrapper contextWrapper;

    public boolean needsContextFix;

    /**
     * Checked and set inside inject(), so however many times inject() is called, only the first
     * call injects.
     */
    public boolean injected = false;

    public Hilt_ConnectionDialogFragment() {
        super(2131558502);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper currentWrapper = this.contextWrapper;
        // Fails only when a wrapper from an earlier attach points to a different activity than
        // this one, and checkState then throws IllegalStateException.
        if (currentWrapper != null
                && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(
                sameActivity, "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // The wrapper must exist before injection. inject() may be reached from both overloads in
        // one attach; the injected flag turns the second call into a no-op.
        inject();
    }

    @Override
    @CallSuper
    public final void onAttach(@Nullable Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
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
        // Null while unattached unless the fix flag is true; otherwise callers get the wrapper,
        // not the base context.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ConnectionDialogFragment_GeneratedInjector injector =
                    (ConnectionDialogFragment_GeneratedInjector) generatedComponent();
            // The cast checks that this is the fragment the injector belongs to.
            ConnectionDialogFragment fragment = (ConnectionDialogFragment) this;
            injector.injectConnectionDialogFragment(fragment);
        }
    }
}
