/*
 * View model marked for Hilt with an injectable no-argument constructor, so Hilt builds it without
 * any dependencies.
 */
package com.ralletia.android.ledlight.ui.music;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class VideoPlayerViewModel extends BaseViewModel {
   @Inject
   public VideoPlayerViewModel() {
   }
}
