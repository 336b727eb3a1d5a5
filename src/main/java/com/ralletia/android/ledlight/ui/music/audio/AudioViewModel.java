/*
 * Hilt view model that adds nothing to BaseViewModel; its empty @Inject constructor lets Hilt
 * build it without dependencies.
 */
package com.ralletia.android.ledlight.ui.music.audio;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class AudioViewModel extends BaseViewModel
{

    @Inject
    public AudioViewModel()
    {

    }
}
