package com.ralletia.android.ledlight.ui.music.library.category;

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

/**
 * Base of the music category fragment: injects it on attach and wraps its context and layout
 * inflater for Hilt.
 */
public abstract class Hilt_MusicCategoryFragment extends BaseFragment implements GeneratedComponentManagerHolder
{

    /**
     * Passes the layout resource to BaseFragment's constructor.
     */
    public Hilt_MusicCategoryFragment()
    {
        super(2131558542); // layout resource id
    }

    /**
     * Created once by ensureContextWrapper and then reused. getContext returns this wrapper
     * instead of the base context.
     */
    public ContextWrapper contextWrapper;

    public boolean contextFixEnabled;

    /**
     * Set before inject() runs, so a later attach through either onAttach overload does not inject
     * again.
     */
    public boolean injected = false;

    // Created lazily; volatile so other threads see it once it has been set.
    public volatile FragmentComponentManager componentManager;

    // Guards the lazy creation of componentManager.
    public final Object componentManagerLock = new Object();

    /**
     * Returns the Hilt component of this fragment, creating the component manager on first use.
     */
    @Override
    public final FragmentComponentManager componentManager()
    {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check under the lock stops two threads from each creating one.
        if (componentManager == null)
        {
            synchronized (componentManagerLock)
            {
                if (componentManager == null)
                {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Wraps the default factory so that @HiltViewModel classes are created through Hilt, with
        // the default factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * {@inheritDoc}
     *
     * <p>Note: This forces injection.
     */
    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition fails only when a wrapper already exists and resolves to an activity other
        // than this one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Runs after super.onAttach, so super.getContext() is available when the wrapper is built.
        ensureContextWrapper();
        if (!injected)
        {
            injected = true;
            ((MusicCategoryFragment_GeneratedInjector) generatedComponent()).inject((MusicCategoryFragment) this);
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p>Note: This forces injection.
     */
    @CallSuper
    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected)
        {
            injected = true;
            ((MusicCategoryFragment_GeneratedInjector) generatedComponent()).inject((MusicCategoryFragment) this);
        }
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
        // Inflated views get a wrapper bound to this fragment, so they can reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper()
    {
        if (contextWrapper == null)
        {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper. getContext uses it to decide whether to return
            // null when there is no base context.
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
