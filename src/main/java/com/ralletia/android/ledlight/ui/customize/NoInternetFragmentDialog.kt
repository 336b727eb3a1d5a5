/*
 * Shows the dialog_no_internet layout, whose retry button calls onRetryClick; the host assigns
 * that callback, and until it does, a tap does nothing.
 */
package com.ralletia.android.ledlight.ui.customize

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.ui.base.BaseDialogFragment

class NoInternetFragmentDialog : BaseDialogFragment(R.layout.dialog_no_internet) {
    companion object {}

    var onRetryClick: (() -> Unit) = {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.retry_button).setOnClickListener { onRetryClick() }
    }
}
