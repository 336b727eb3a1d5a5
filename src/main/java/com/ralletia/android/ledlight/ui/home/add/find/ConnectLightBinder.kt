/*
 * Turns an inflated connect light layout into a FragmentConnectLightBinding by looking up required
 * child views by resource ID in a fixed order. Each lookup runs only if the one before it found a
 * view. The variable id holds the ID being tried, so when a lookup returns null, control falls
 * through to the end, and that ID's resource name goes into the exception. The stateless shared
 * INSTANCE can be passed wherever a (View) -> FragmentConnectLightBinding function is expected.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ralletia.android.ledlight.databinding.FragmentConnectLightBinding
import com.ralletia.android.ledlight.ui.widget.LoadingProgressBar

// Binds the connect light layout, failing on the first required view that is missing.
internal class ConnectLightBinder : (View) -> FragmentConnectLightBinding {

    /**
     * A binding is returned only when every lookup in the chain succeeds. Any null result ends the
     * chain, and the method throws instead of returning a partly built binding.
     */
    override fun invoke(p0: View): FragmentConnectLightBinding {
        val view = p0
        // id is set before each lookup so that it names whichever view was missing when the chain
        // breaks. For example, if the second lookup returns null, id still equals 2131362141, and
        // that resource name is reported.
        var id = 2131361898
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, 2131361898)
        if (button != null) {
            // The root is cast rather than looked up, so a root of any other type throws a
            // ClassCastException instead of the missing view error.
            val layout = view as ConstraintLayout
            id = 2131362141
            // Some views, such as this one, are only checked for presence. The result is discarded
            // and not passed to the binding, but a missing view still fails the whole bind.
            if (ViewBindings.findChildViewById<LoadingProgressBar>(view, 2131362141) != null) {
                id = 2131362169
                val progressBar = ViewBindings.findChildViewById<LoadingProgressBar>(view, 2131362169)
                if (progressBar != null) {
                    id = 2131362188
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362188)
                    if (imageView != null) {
                        id = 2131362368
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362368)
                        if (recyclerView != null) {
                            id = 2131362534
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362534) != null) {
                                id = 2131362535
                                val firstTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362535)
                                if (firstTextView != null) {
                                    id = 2131362556
                                    val secondTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362556)
                                    if (secondTextView != null) {
                                        id = 2131362565
                                        if (ViewBindings.findChildViewById<TextView>(view, 2131362565) != null) {
                                            id = 2131362601
                                            if (ViewBindings.findChildViewById<TextView>(view, 2131362601) != null) {
                                                id = 2131362606
                                                val plainTextView = ViewBindings.findChildViewById<TextView>(view, 2131362606)
                                                if (plainTextView != null) {
                                                    id = 2131362609
                                                    val thirdTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362609)
                                                    if (thirdTextView != null) {
                                                        id = 2131362670
                                                        val fourthTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362670)
                                                        if (fourthTextView != null) {
                                                            id = 2131362675
                                                            if (ViewBindings.findChildViewById<TextView>(view, 2131362675) != null) {
                                                                id = 2131362693
                                                                val fifthTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362693)
                                                                if (fifthTextView != null) {
                                                                    // The arguments follow the binding constructor's
                                                                    // parameter order. Since several views share a type,
                                                                    // such as the AppCompatTextView ones, reordering
                                                                    // them would compile but put views in the wrong
                                                                    // fields.
                                                                    return FragmentConnectLightBinding(layout, button, progressBar, imageView, recyclerView, firstTextView, secondTextView, plainTextView, thirdTextView, fourthTextView, fifthTextView)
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
        // getResources().getResourceName throws Resources.NotFoundException for an ID it does not
        // know, which would replace the missing view message.
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    /**
     * One shared instance is enough because invoke keeps no state between calls.
     */
    companion object {
        val INSTANCE = ConnectLightBinder()
    }
}
