/*
 * Shows the confirmation dialog and wires its outcome to the caller: onDismiss runs only when a
 * request_rate fragment result reports RESULT_OK.
 */
package com.ralletia.android.ledlight.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.DeleteDialogFragment

object Utils {
  fun showDialogConfirm(supportFragmentManager: FragmentManager, lifecycleOwner: BaseFragment, onDismiss: () -> Unit) {
    val deleteDialog: DialogFragment = DeleteDialogFragment()
    // Binding the listener to lifecycleOwner removes it when that fragment is destroyed, and
    // registering again for request_rate replaces any earlier listener.
    supportFragmentManager.setFragmentResultListener(
      "request_rate",
      lifecycleOwner,
      DismissAndFetchListener(onDismiss)
    )

    deleteDialog.show(
      supportFragmentManager,
      "DeleteDialogFragment"
    )
  }
}
