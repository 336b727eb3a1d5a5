/*
 * A dialog that offers to create a scenario or a routine. It forwards the choice to the parent
 * AutomationFragment's dialog methods and then closes itself.
 */
package com.ralletia.android.ledlight.ui.automation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AutomationCreateDialogFragment : Hilt_AutomationCreateDialogFragment() {
    companion object {}

    /**
     * Passing false leaves attaching the inflated view to the fragment framework.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.automation_create_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root layout, the close icon and both create buttons all end by calling dismiss().
        view.findViewById<RelativeLayout>(R.id.viewRoot).onClick { dismiss() }
        view.findViewById<ImageView>(R.id.imgClose).onClick { dismiss() }
        // Asks the parent to show the scenario dialog, passing null. If the parent is not an
        // AutomationFragment, the tap only dismisses.
        view.findViewById<AppCompatButton>(R.id.btnCreateScenario).onClick {
            (parentFragment as? AutomationFragment)?.showScenarioDialog(null)
            // The parent has already been asked for its dialog, so this one can close.
            dismiss()
        }
        view.findViewById<AppCompatButton>(R.id.btnCreateRoutine).onClick {
            (parentFragment as? AutomationFragment)?.showRoutineDialog(null)
            dismiss()
        }
    }
}
