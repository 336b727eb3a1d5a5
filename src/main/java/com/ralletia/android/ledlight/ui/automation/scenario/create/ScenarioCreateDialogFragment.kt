/*
 * Hosts the scenario creation flow as a container of child fragments: opened with a "scenario"
 * argument it shows the editor for that scenario, otherwise it starts on the suggestion screen.
 * Child screens push further steps with addFragment, which adds onto the same container so earlier
 * screens stay underneath, and step back with popFragment, which closes the whole dialog once only
 * one child is left.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.ui.automation.scenario.create.suggest.ScenarioSuggestFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScenarioCreateDialogFragment : Hilt_ScenarioCreateDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null here, from missing arguments or no parcel under the key, selects the suggestion
        // path below.
        val scenario: Scenario? = arguments?.getParcelable("scenario")

        // Editing an existing scenario opens the editor directly, otherwise start with suggestions
        val fragment: Fragment = if (scenario != null) {
            ScenarioCreateFragment().apply {
                arguments = Bundle().apply { putParcelable("scenario", scenario) }
            }
        } else {
            ScenarioSuggestFragment()
        }

        // replace clears whatever the container holds, so the flow begins with just this child,
        // and it is not put on the back stack.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    fun addFragment(
        fragment: Fragment,
        addToBackStack:Boolean,
        t: FragmentTransaction.() -> Unit = {}
    ) {
        val transaction = childFragmentManager.beginTransaction()
        // The caller's block runs on the transaction before add, so settings it makes, such as
        // custom animations, apply to this add.
        t.invoke(transaction)
        transaction
            .add(R.id.container, fragment,fragment::class.java.simpleName)
            .apply {
              if(addToBackStack)addToBackStack(fragment::class.java.simpleName)
            }
            .commit()
    }

    fun popFragment() {
        // The count includes the starting child that was never on the back stack; with two
        // children the top one is popped, with one the dialog is dismissed.
        if (childFragmentManager.fragments.size > 1) {
            childFragmentManager.popBackStack()
        } else {
            dismiss()
        }
    }

    companion object
}
