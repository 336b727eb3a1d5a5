/*
 * A non-cancellable dialog fragment with a transparent, undimmed window that shows
 * custom_progress_layout, guarded so only one shows at a time. The guard is the companion
 * isShowing flag, shared by all instances. show sets the flag, while dismissDialog and
 * onDestroyView clear it. All showing and removing goes through the fixed tag
 * "CustomProgressDialog".
 */
package com.ralletia.android.ledlight.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.ralletia.android.ledlight.R

/**
 * Class that creates customized progress dialog
 */
class CustomProgressDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.custom_progress_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Window settings are applied only when the fragment actually has a dialog.
        dialog?.run {
            window?.run {
                setBackgroundDrawableResource(android.R.color.transparent)
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }

            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDestroyView() {
        isShowing = false
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // To avoid creating dialog twice!
        if (isShowing) {
            return
        }

        // If this instance is already added, whatever fragment sits under the tag is removed
        // before showing again.
        if (isAdded) {
            manager.findFragmentByTag("CustomProgressDialog")?.let { dialogFragment ->
                val ft = manager.beginTransaction()
                ft.remove(dialogFragment).commitAllowingStateLoss()
            }
        }

        isShowing = true

        // When super.show throws, the fragment is added by a transaction that allows state loss,
        // and the flag stays true.
        try {
            // Shows the dialog fragment
            super.show(manager, "CustomProgressDialog")
        } catch (e: Exception) {
            // Adds the dialog fragment
            val ft = manager.beginTransaction()
            ft.add(this, "CustomProgressDialog").commitAllowingStateLoss()
        }

    }

    /**
     * Any dismissal error is swallowed, and the flag is cleared regardless.
     */
    fun dismissDialog() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
        isShowing = false
    }

    companion object {
        @Volatile
        var isShowing = false
    }
}
