/*
 * Adds nothing to BaseViewModel; the empty @Inject constructor lets Hilt create it.
 */
package com.ralletia.android.ledlight.ui.home.add.login;

import com.ralletia.android.ledlight.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class LoginLightViewModel extends BaseViewModel {
  @Inject
  public LoginLightViewModel() {
  }
}
