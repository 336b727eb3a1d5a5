/*
 * Shows a two-column grid of brands that a search box can narrow, and opens a tutorial dialog for
 * a tapped brand. initViews wires the toolbar, search field, adapter and recycler view. It then
 * collects the brand flow from the view model's repository in lifecycleScope. onSuccess appends
 * the results to the brands list that the adapter shares and refreshes the grid. Typed text goes
 * to the adapter's filter, and FocusChangeListener toggles the cancel label.
 */
package com.ralletia.android.ledlight.ui.settings.tutorial.detail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.activityViewBinding
import com.ralletia.android.ledlight.data.models.Brand
import com.ralletia.android.ledlight.data.network.response.BrandResponse
import com.ralletia.android.ledlight.databinding.ActivityTutorialDetailBinding
import com.ralletia.android.ledlight.ui.base.BaseActivity
import com.ralletia.android.ledlight.ui.home.add.scan.BrandViewModel
import com.ralletia.android.ledlight.ui.settings.compatible.CompatibleAdapter
import com.ralletia.android.ledlight.ui.settings.compatible.CompatibleItemDecoration
import com.ralletia.android.ledlight.ui.settings.tutorial.TutorialDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
class TutorialDetailActivity : Hilt_TutorialDetailActivity() {

    companion object {}

    //region viewBinding
    val binding by activityViewBinding(ActivityTutorialDetailBinding::inflate)
    //endregion

    //region viewModel
    private val viewModel by viewModels<BrandViewModel>()
    //endregion

    //region instances of adapter
    private val brands = ArrayList<Brand>()
    /**
     * The TextWatcher is registered before this is assigned, but it reads the adapter only on
     * later edits, after initViews has set it.
     */
    private lateinit var adapter: CompatibleAdapter
    //endregion

    //region essentials
    override fun initViews() {
        with(binding) {
            // ▪ fit window
            addMarginTop(rootView)

            //region toolbar
            // back button
            imgBack.onClick { onBackPressed() }

            // clear query text
            tvCancel.onClick {
                // Clearing the text fires afterTextChanged, so the filter resets to the full list.
                // clearFocus then makes FocusChangeListener hide this label.
                edtSearch.setText("")
                edtSearch.clearFocus()
            }

            // onFocusChange
            edtSearch.onFocusChangeListener = FocusChangeListener(FocusChangeListener.typeSearch, this@TutorialDetailActivity)

            // searching
            edtSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Android's Filter.filter runs the filtering off the main thread and publishes
                    // the results afterwards.
                    adapter.filter.filter(p0)
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
            //endregion

            //region adapter
            adapter = CompatibleAdapter(brands).apply {
                // This is a bound reference, so a tapped brand reaches onItemClicked and then
                // showTutorialDialog.
                onItemClicked = this@TutorialDetailActivity::onItemClicked
            }

            val gridLayoutManager = GridLayoutManager(this@TutorialDetailActivity, 2)
            val padding = recyclerView.resources.getDimensionPixelSize(R.dimen.padding_24)

            with(recyclerView) {
                layoutManager = gridLayoutManager
                setHasFixedSize(true)
                addItemDecoration(CompatibleItemDecoration(padding))
                // Inside with(recyclerView), a plain adapter would name the RecyclerView property,
                // so the activity's field is qualified.
                adapter = this@TutorialDetailActivity.adapter
            }
            //endregion

            //region get brands
            viewModel.ledRepository.getBrands("")
                .bindLoading(viewModel)
                .bindError(viewModel)
                .onSuccess(::onSuccess)
                .onError { }
                .launchIn(lifecycleScope)
            //endregion
        }
    }
    //endregion

    //region click event
    private fun onItemClicked(brand: Brand) {
        showTutorialDialog(brand.id)
    }

    //region data fetching
    private fun onSuccess(response: BrandResponse) {
        // Null data adds nothing. Otherwise the results are appended to the same list the adapter
        // was built with, so notifyDataSetChanged redraws them.
        response.data?.let {
            brands.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }
    //endregion

    private fun showTutorialDialog(brand: String?) {
        val tTDialog = TutorialDialogFragment()
        tTDialog.arguments = Bundle().apply {
            // The dialog gets the brand id under "brand" and a null "tutorial_id".
            putString("brand", brand)
            putString("tutorial_id", null)
        }
        tTDialog.show(supportFragmentManager, "TutorialDialogFragment")
    }
    //endregion
}
