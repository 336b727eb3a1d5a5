/*
 * Builds the FAQ settings screen. When the view is created, it sends the back image's click to the
 * activity's back press. It also fills a vertical RecyclerView with an FAQAdapter over the list
 * kept by FAQViewModel. The base viewModel is null, so the screen's data comes only from the
 * separate faqViewModel.
 */
package com.ralletia.android.ledlight.ui.settings.faq

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.FragmentFaqBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FAQFragment : Hilt_FAQFragment() {

    /**
     * The binding comes from the fragment's inflated view, so it is read only inside
     * onViewCreated, once that view exists.
     */
    private val binding by fragmentViewBinding(FragmentFaqBinding::bind)

    override val viewModel: BaseViewModel?
        get() = null

    private val faqViewModel: FAQViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBack.onClick {
            // If the fragment is no longer attached, activity is null and the click does nothing.
            activity?.onBackPressed()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter shares the view model's own list, and viewModels() scopes that view
            // model to this fragment.
            adapter = FAQAdapter(faqViewModel.faqs)
        }
    }

    companion object
}
