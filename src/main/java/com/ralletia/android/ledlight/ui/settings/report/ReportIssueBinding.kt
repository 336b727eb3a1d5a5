/*
 * Turns an already inflated report-issue layout into a FragmentReportIssueBinding by looking up
 * each required child view by ID in a fixed order, with one nested null check per view. The first
 * lookup that returns null ends the chain, and the ID left in the shared id variable names that
 * view in the thrown error. Only when all fifteen lookups succeed is the root cast to
 * ConstraintLayout and the binding built from it and eight of the found views.
 */
package com.ralletia.android.ledlight.ui.settings.report

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toolbar
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.ralletia.android.ledlight.databinding.FragmentReportIssueBinding

/**
 * Being a function from View to binding, it can be passed wherever a (View) ->
 * FragmentReportIssueBinding factory is expected; it holds no state, so one instance serves every
 * call.
 */
internal object ReportIssueBinding : (View) -> FragmentReportIssueBinding {
    
    /**
     * The view must be the root of the inflated layout. findChildViewById searches its descendants
     * and returns null when no view has the ID, so a layout that lacks any of these IDs ends in
     * the exception below rather than in a partly filled binding.
     */
    override fun invoke(view: View): FragmentReportIssueBinding {
        // id is reassigned before each lookup so that on failure it still holds the ID that
        // failed; for example, if the button is found but the first EditText is not, id keeps the
        // second value and the message names that resource.
        var id = 2131361919
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (button != null) {
            id = 2131362010
            val editText = ViewBindings.findChildViewById<EditText>(view, id)
            if (editText != null) {
                id = 2131362013
                val editText2 = ViewBindings.findChildViewById<EditText>(view, id)
                if (editText2 != null) {
                    id = 2131362023
                    val editText3 = ViewBindings.findChildViewById<EditText>(view, id)
                    if (editText3 != null) {
                        id = 2131362024
                        val editText4 = ViewBindings.findChildViewById<EditText>(view, id)
                        if (editText4 != null) {
                            id = 2131362142
                            val imageView = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (imageView != null) {
                                id = 2131362395
                                val scrollView = ViewBindings.findChildViewById<ScrollView>(view, id)
                                if (scrollView != null) {
                                    // This step uses the R.id constant rather than a literal ID,
                                    // but it is just as required: a missing Toolbar stops the
                                    // chain here.
                                    id = com.ralletia.android.ledlight.R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                                    if (toolbar != null) {
                                        id = 2131362542
                                        // Each of the six TextView lookups is a required step; if
                                        // any returns null, control falls through to the throw
                                        // with id naming that TextView.
                                        val textView = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (textView != null) {
                                            id = 2131362555
                                            val textView2 = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (textView2 != null) {
                                                id = 2131362564
                                                val textView3 = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (textView3 != null) {
                                                    id = 2131362575
                                                    val textView4 = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (textView4 != null) {
                                                        id = 2131362599
                                                        val textView5 = ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (textView5 != null) {
                                                            id = 2131362634
                                                            val textView6 = ViewBindings.findChildViewById<TextView>(view, id)
                                                            if (textView6 != null) {
                                                                id = 2131362705
                                                                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id)
                                                                if (frameLayout != null) {
                                                                    // A layout whose root is not a ConstraintLayout
                                                                    // throws ClassCastException here, even after every
                                                                    // child was found.
                                                                    val rootView = view as ConstraintLayout
                                                                    // The argument order must match the binding's
                                                                    // constructor: root, button, the four EditTexts, the
                                                                    // image, the scroll view and the frame layout.
                                                                    return FragmentReportIssueBinding(
                                                                        rootView,
                                                                        button,
                                                                        editText,
                                                                        editText2,
                                                                        editText3,
                                                                        editText4,
                                                                        imageView,
                                                                        scrollView,
                                                                        frameLayout
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
    }
}
