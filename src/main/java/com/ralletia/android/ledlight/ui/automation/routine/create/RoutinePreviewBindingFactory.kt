/*
 * Builds the preview screen's view binding from an inflated root by looking up each required child
 * view by ID in a fixed order. Each failed lookup exits the run block while id still holds that
 * lookup's ID, so the error after the block names the exact view that was missing. Only when every
 * lookup succeeds are the views passed to the binding constructor, and the function returns from
 * inside the block.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ralletia.android.ledlight.databinding.FragmentRoutinePreviewBinding

internal object RoutinePreviewBindingFactory :
    (View) -> FragmentRoutinePreviewBinding {
    /**
     * Never returns null. For example, if the third lookup fails, id still holds 2131362162, and
     * the thrown message gives that resource's name.
     */
    override fun invoke(p1: View): FragmentRoutinePreviewBinding {
        // Holds the ID of the view being looked up, reported if it is missing.
        var id = 2131362017
        // The run block acts as an early exit: leaving it by any path other than the return below
        // means some view was missing.
        run {
            // return@run leaves only the run block, not invoke, so control falls through to the
            // error report after the block.
            val editText = ViewBindings.findChildViewById<EditText>(p1, id) ?: return@run
            id = 2131362147
            val firstImageView = ViewBindings.findChildViewById<ImageView>(p1, id) ?: return@run
            id = 2131362162
            val secondImageView = ViewBindings.findChildViewById<ImageView>(p1, id) ?: return@run
            id = 2131362373
            val firstRecyclerView = ViewBindings.findChildViewById<RecyclerView>(p1, id) ?: return@run
            id = 2131362379
            val secondRecyclerView = ViewBindings.findChildViewById<RecyclerView>(p1, id) ?: return@run
            id = com.ralletia.android.ledlight.R.id.toolbar
            // Some views, such as this toolbar, are only checked for existence; their results are
            // not passed to the binding.
            ViewBindings.findChildViewById<Toolbar>(p1, id) ?: return@run
            id = 2131362525
            val firstTextView = ViewBindings.findChildViewById<TextView>(p1, id) ?: return@run
            id = 2131362535
            val secondTextView = ViewBindings.findChildViewById<TextView>(p1, id) ?: return@run
            id = 2131362545
            val thirdTextView = ViewBindings.findChildViewById<TextView>(p1, id) ?: return@run
            id = 2131362560
            val fourthTextView = ViewBindings.findChildViewById<TextView>(p1, id) ?: return@run
            id = 2131362565
            val fifthTextView = ViewBindings.findChildViewById<TextView>(p1, id) ?: return@run
            id = 2131362573
            ViewBindings.findChildViewById<TextView>(p1, id) ?: return@run
            id = 2131362574
            val sixthTextView = ViewBindings.findChildViewById<TextView>(p1, id) ?: return@run
            id = 2131362647
            val seventhTextView = ViewBindings.findChildViewById<TextView>(p1, id) ?: return@run
            id = 2131362672
            val eighthTextView = ViewBindings.findChildViewById<TextView>(p1, id) ?: return@run
            id = 2131362675
            val ninthTextView = ViewBindings.findChildViewById<TextView>(p1, id) ?: return@run
            id = 2131362678
            val tenthTextView = ViewBindings.findChildViewById<TextView>(p1, id) ?: return@run
            id = 2131362692
            ViewBindings.findChildViewById<TextView>(p1, id) ?: return@run
            id = 2131362705
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(p1, id) ?: return@run
            id = 2131362711
            ViewBindings.findChildViewById<LinearLayout>(p1, id) ?: return@run
            id = 2131362729
            val plainView = ViewBindings.findChildViewById<View>(p1, id) ?: return@run
            // The root is cast rather than looked up, so a root of another type throws
            // ClassCastException here instead of the missing-view error.
            val root = p1 as ConstraintLayout
            id = 2131362755
            val linearLayout = ViewBindings.findChildViewById<LinearLayout>(p1, id) ?: return@run
            // root is passed twice, first as the binding's root and again among the named views,
            // matching the constructor's argument order.
            return FragmentRoutinePreviewBinding(
                root,
                editText, firstImageView, secondImageView, firstRecyclerView, secondRecyclerView, firstTextView,
                secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView,
                seventhTextView, eighthTextView, ninthTextView, tenthTextView, frameLayout,
                plainView, root, linearLayout,
            )
        }
        // Reached only after a failed lookup; getResourceName turns the stored ID into a readable
        // resource name, and throws Resources.NotFoundException if the ID is unknown.
        val resourceName = p1.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
