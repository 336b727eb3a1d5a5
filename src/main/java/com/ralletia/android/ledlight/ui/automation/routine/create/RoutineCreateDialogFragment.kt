/*
 * Hosts the routine flow in a dialog, stacking screens in the childContent container through its
 * child fragment manager. With a "routine" argument it opens on the preview screen. Without one it
 * opens on the creation screen, with null time and days arguments. Screens are added with
 * addFragment and closed with goBack, which dismisses the dialog once a single child remains.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.applySlideUpAnimation
import com.ralletia.android.ledlight.data.models.DayOfWeek
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.RoutineTimeItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RoutineCreateDialogFragment : Hilt_RoutineCreateDialogFragment() {
    var routineTime : RoutineTimeItem? = null
    var daysRepeat = arrayListOf<DayOfWeek>()
    var title : String = ""

    companion object{

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_routine_create_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A child already in the container was restored after recreation, so adding another here
        // would stack a duplicate first screen.
        if (childFragmentManager.findFragmentById(R.id.childContent) != null) return
        val routine = arguments?.getParcelable<Routine>("routine")
        val fragment: Fragment = if (routine != null){
            RoutinePreviewFragment.newInstance(routine = routine)
        }else{
            RoutineCreateFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("routine_time", null)
                    putParcelableArrayList("days_repeat", null)
                }
            }
        }
        // The first screen stays off the back stack, so goBack with only this child dismisses the
        // dialog instead of popping to an empty container.
        addFragment(fragment, addToBackStack = false){
            it.applySlideUpAnimation()
        }
    }

    fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        t: (FragmentTransaction) -> Unit = {}
    ) {
        val transaction = childFragmentManager.beginTransaction()
        // The callback runs before add, so settings such as custom animations apply to this add;
        // the class simple name serves as both the tag and the back stack entry name.
        t.invoke(transaction)
        transaction.add(R.id.childContent, fragment, fragment::class.java.simpleName)
        if (addToBackStack) {
            transaction.addToBackStack(fragment::class.java.simpleName)
        }
        transaction.commit()
    }

    fun goBack(){
        // This counts attached child fragments, not back stack entries: with two or more the top
        // entry is popped, and with one the whole dialog closes.
        if (childFragmentManager.fragments.size > 1) {
            childFragmentManager.popBackStack()
        } else {
            dismiss()
        }
    }

}
