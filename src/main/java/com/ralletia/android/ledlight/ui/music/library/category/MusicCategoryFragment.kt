/*
 * Shows music categories in a two-column grid inside the music library dialog and opens the audio
 * screen for the category that is tapped. onViewCreated builds the adapter over the categories
 * list, then collects the repository's category flow, refilling that same list newest-first and
 * redrawing it. A tap looks up the category by adapter position in that list and adds an
 * AudioFragment carrying its name and id to the dialog's child fragment manager.
 */
package com.ralletia.android.ledlight.ui.music.library.category

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.bindError
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.MusicCategory
import com.ralletia.android.ledlight.databinding.FragmentMusicCategoryBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.music.MusicItemDecoration
import com.ralletia.android.ledlight.ui.music.MusicViewModel
import com.ralletia.android.ledlight.ui.music.audio.AudioFragment
import com.ralletia.android.ledlight.ui.music.library.MusicLibraryDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn

@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class MusicCategoryFragment : Hilt_MusicCategoryFragment() {

    override val viewModel: MusicViewModel by viewModels()

    /**
     * The adapter holds this same list, so adapter positions index straight into it; change it
     * only together with a notify call on the adapter.
     */
    private val categories = ArrayList<MusicCategory>()

    private val binding by fragmentViewBinding(FragmentMusicCategoryBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categoryAdapter = MusicCategoryAdapter(categories).apply {
            onItemClicked = ::eventItemClicked
        }
        binding.apply {
            // If the parent is not the library dialog, the cast yields null and the tap does
            // nothing.
            tvCancel.onClick {
                (parentFragment as? MusicLibraryDialogFragment)?.dismiss()
            }
            recyclerView.apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
                // The grid spacing is read in pixels from a dimension resource and handed to the
                // item decoration.
                val dimensionPixelSize = this@MusicCategoryFragment.resources.getDimensionPixelSize(2131165764)
                addItemDecoration(MusicItemDecoration(dimensionPixelSize))
                adapter = categoryAdapter
            }
        }
        // The flow is collected in lifecycleScope, so collection is cancelled when the fragment's
        // lifecycle is destroyed.
        viewModel.ledRepository.getMusicCategories()
            .bindError(viewModel)
            .onSuccess {
                categories.clear()
                // Sorting is by updatedAt, descending: items updated at 5, 9 and 7 end up in the
                // order 9, 7, 5, so position 0 is the most recently updated.
                categories.addAll(it.data.sortedByDescending { review -> review.updatedAt })
                // A full refresh is used because the whole list is replaced in place.
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            .onError(
                {
                    // errors are ignored on this screen
                }
            )
            .launchIn(lifecycleScope)
    }

    private fun eventItemClicked(position: Int) {
        // Clicks are ignored unless the parent is the library dialog, because the audio screen
        // goes into that dialog's child fragment manager.
        val parentFragment = parentFragment as? MusicLibraryDialogFragment ?: return
        val categoryName = categories[position].name
        val categoryId = categories[position]._id
        // The category is passed under the keys category_name and category_id, and the receiving
        // screen has to read it with those same names.
        val audioFragment = AudioFragment().apply {
            arguments = Bundle().apply {
                putString("category_name", categoryName)
                putString("category_id", categoryId)
            }
        }
        openAudioScreen(parentFragment, audioFragment)
    }

    // Adds the audio screen on top of the dialog's content and keeps it on the back stack
    private fun openAudioScreen(dialogFragment: MusicLibraryDialogFragment, fragment: Fragment) {
        val transaction = dialogFragment.childFragmentManager.beginTransaction()
        transaction.applySlideInRightAnimation()
        // The transaction uses add rather than replace, so the category grid stays underneath. The
        // same tag names both the fragment and its back stack entry.
        transaction.add(2131361963, fragment, "AudioFragment")
        transaction.addToBackStack("AudioFragment")
        transaction.commit()
    }
}
