/*
 * Shows a two-column grid of brands loaded from the LED repository, with a back button that defers
 * to the activity. onViewCreated builds the adapter over the shared brands list, initViews
 * attaches it to the RecyclerView, and the brand request then appends its results to that list and
 * refreshes the adapter.
 */
package com.ralletia.android.ledlight.ui.settings.compatible

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.baseLoadingFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.collectFlow
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.models.Brand
import com.ralletia.android.ledlight.databinding.FragmentCompatibleBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.add.scan.BrandViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
class CompatibleFragment : Hilt_CompatibleFragment() {

    companion object {

    }

    private val binding by fragmentViewBinding(FragmentCompatibleBinding::bind)

    override val viewModel by viewModels<BrandViewModel>()

    /**
     * Assigned in onViewCreated before initViews runs, because initViews sets it as the list's
     * adapter.
     */
    private lateinit var compatibleAdapter: CompatibleAdapter

    /**
     * The adapter is given this same list, so items appended here only appear after
     * notifyDataSetChanged.
     */
    private val brands = ArrayList<Brand>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBack.onClick { activity?.onBackPressed() }

        compatibleAdapter = CompatibleAdapter(brands).also {
            it.onItemClicked = ::onItemClicked
        }

        initViews()

        // The view model's loading state drives the progress indicator while the request runs.
        collectFlow(viewModel.baseLoadingFlow) { showProgress(it) }
        // Loading and error state are routed through the view model, and the flow is collected in
        // the fragment's lifecycleScope.
        viewModel.ledRepository.getBrands("").bindLoading(viewModel).bindError(viewModel)
            .onSuccess { response -> response.data?.run {
                // Each successful emission appends rather than replaces, and a null data leaves
                // the grid unchanged.
                brands.addAll(this)
                compatibleAdapter.notifyDataSetChanged()
            } }
            // Errors are ignored on this screen
            .onError { _: ErrorModel -> }
            .launchIn(lifecycleScope)
    }

    private fun initViews() {
        // The two columns match the spanCount used by CompatibleItemDecoration.
        binding.list.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.list.setHasFixedSize(true)

        val spacing = binding.list.resources.getDimensionPixelSize(R.dimen.space_x4)
        binding.list.addItemDecoration(CompatibleItemDecoration(spacing))
        binding.list.adapter = compatibleAdapter
    }

    // Clicking a brand does nothing on this screen
    private fun onItemClicked(brand: Brand) {
    }

}
