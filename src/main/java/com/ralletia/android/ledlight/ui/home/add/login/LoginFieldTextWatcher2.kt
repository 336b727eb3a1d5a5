/*
 * Triggers the fragment's login-button update after every edit to the field it watches, while the
 * before-change and on-change callbacks do nothing.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import android.text.Editable
import android.text.TextWatcher

/**
 * Handles text change events for login fields.
 */
internal class LoginFieldTextWatcher2(
    private val fragment: LoginLightFragment,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        fragment.updateLoginButton()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
