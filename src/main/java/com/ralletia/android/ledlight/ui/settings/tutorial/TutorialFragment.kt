/*
 * Shows a list of tutorials in a RecyclerView and opens the one the user taps. When the view is
 * created, the repository's tutorials are loaded into a list that the adapter also holds, and a
 * progress indicator follows the view model's loading flow. A tap is routed by the item's order
 * and by the TUTORIAL_UI remote config. The item at order 0 opens either a video dialog or a
 * detail activity. Any other item opens a tutorial dialog.
 */
package com.ralletia.android.ledlight.ui.settings.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.baseLoadingFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.arch.extensions.collectFlow
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Tutorial
import com.ralletia.android.ledlight.data.models.TutorialConfig
import com.ralletia.android.ledlight.databinding.FragmentTutorialBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.settings.tutorial.detail.TutorialDetailActivity
import com.ralletia.android.ledlight.utils.remote.ConfigParam
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
class TutorialFragment : Hilt_TutorialFragment() {

    private val binding: FragmentTutorialBinding by fragmentViewBinding(FragmentTutorialBinding::bind)

    private lateinit var tutorialAdapter: TutorialAdapter
    override val viewModel: TutorialViewModel by viewModels()
    /**
     * The adapter is given this same list object, so updates must change its contents in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private val tutorials: ArrayList<Tutorial> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBack.onClick { activity?.onBackPressed() }

        tutorialAdapter = TutorialAdapter(tutorials).apply {
            // Taps come back as adapter positions, which onItemClicked uses to index tutorials.
            onItemClicked = ::onItemClicked
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = tutorialAdapter
        }

        // bindLoading reports through the view model, so this collector is what shows and hides
        // the progress for the getTutorials request below.
        collectFlow(viewModel.baseLoadingFlow) {
            showProgress(it)
        }

        // Results replace the contents of the same list given to the adapter, then the adapter redraws.
        // When data is null the list stays as it was, and errors are ignored.
        viewModel.ledRepository.getTutorials(true, "-webContent")
            .bindLoading(viewModel)
            .bindError(viewModel)
            .onSuccess {
                it.data?.let {
                    tutorials.clear()
                    tutorials.addAll(it)
                    tutorialAdapter.notifyDataSetChanged()
                }
            }
            .onError {}
            .launchIn(lifecycleScope)
    }


    /**
     * For example, tapping an item with order 0 while the config status is "browser_view" shows
     * the video dialog with the howtoconnect id. A status of null, from a missing manager or
     * config, opens TutorialDetailActivity instead.
     */
    private fun onItemClicked(position: Int) {
        val remoteConfigManager = RemoteConfigManager.getInstance()
        val TutorialUI = remoteConfigManager?.readParam(ConfigParam.TUTORIAL_UI, TutorialConfig::class.java)

        val status = TutorialUI?.status // ruling enable player view popup
        val RemoteConfigManager1 = RemoteConfigManager.getInstance()
        val TutorialUI1 = RemoteConfigManager1?.readParam(ConfigParam.TUTORIAL_UI, TutorialConfig::class.java)

        // If the manager or config is null, id is null and is put into the dialog arguments
        // unchanged.
        val id = TutorialUI1?.howtoconnect

        when {
            // The position must be a valid index into tutorials, because the list is read directly
            // here and below.
            tutorials[position].order == 0 -> when (status) {
                "browser_view" -> {
                    val dialog = TutorialYtbDialogFragment().apply {
                        arguments = Bundle().apply {
                            this.putString("title", "How to connect your smart light bulbs")
                            this.putString("ytb_id", id)
                        }
                    }
                    dialog.show(parentFragmentManager, "TutorialYtbDialogFragment")
                }

                else -> {
                    startActivity(Intent(requireContext(), TutorialDetailActivity::class.java))
                }
            }
            else -> {
                // This id shadows the config id above, so the tutorial dialog gets the item's own
                // id.
                val id = tutorials[position].id
                val dialog = TutorialDialogFragment().apply {
                    arguments = Bundle().apply {
                        // brand is always sent as null from this screen.
                        this.putString("brand", null)
                        this.putString("tutorial_id", id)
                    }
                }
                dialog.show(parentFragmentManager, "TutorialDialogFragment")
            }
        }
    }

    companion object
}
