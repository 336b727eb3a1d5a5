/*
 * Shows the saved pictures in a three-column grid and returns the tapped picture to the hosting
 * activity as an OK result. The button opens the system image picker, whose result goes to
 * PaletteResultListener. The view model's picture list is copied into a local list that the
 * adapter and its click handler both read, so a tap's position indexes the same data the grid
 * shows.
 */
package com.ralletia.android.ledlight.ui.scene.extract

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Picture
import com.ralletia.android.ledlight.databinding.FragmentExtractSceneBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExtractSceneFragment : Hilt_ExtractSceneFragment() {
    private val binding by fragmentViewBinding(FragmentExtractSceneBinding::bind)
    override val viewModel: ExtractSceneViewModel by viewModels()

    /**
     * Registered when the fragment is constructed, since Activity Result launchers must be
     * registered before the fragment reaches STARTED.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent(),PaletteResultListener(this))

    /**
     * The adapter holds this exact list, so the observer refills it in place instead of replacing
     * it.
     */
    val pictures = ArrayList<Picture>()
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnExtractColor.onClick {
            pickImageLauncher.launch("image/*")
        }

        val adapter = PictureSaveAdapter(pictures).apply {
            // The click handler receives the tapped position and uses it to index pictures. The
            // picture is put under the "picture" extra.
            onItemClicked = {
                val intent = Intent().apply {
                    putExtra(
                        "picture", pictures[it]
                    )
                }
                activity?.apply {
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
            }
        }

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(
                PictureItemDecoration(
                    this@ExtractSceneFragment.resources.getDimensionPixelSize(R.dimen.item_spacing)
                )
            )
            this.adapter = adapter
        }

        viewModel.pictures.observe(viewLifecycleOwner) { list ->
            pictures.clear()
            pictures.addAll(list)
            // The whole list is replaced with no diff, so every item is rebound.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        viewModel.getPicturesData()
    }



    companion object {
    }

}
