/*
 * Builds the scene picture library from a JSON asset bundled with the app. The file is read and
 * parsed with Gson into a LibraryItem whose categories feed a vertical CategoryAdapter. A tap on a
 * picture is resolved back to its Picture and handed to SceneActivity.
 */
package com.ralletia.android.ledlight.ui.scene.library

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.data.models.Category
import com.ralletia.android.ledlight.data.models.LibraryItem
import com.ralletia.android.ledlight.databinding.FragmentLibraryBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.scene.SceneActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.io.InputStream

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment() {
    /**
     * This screen uses no view model.
     */
    override val viewModel: BaseViewModel? = null
    private val bindingDelegate = fragmentViewBinding(FragmentLibraryBinding::bind)
    private val binding by bindingDelegate
    /**
     * Set in onViewCreated; the click handler reads it, so clicks can come only after the view is
     * created.
     */
    private lateinit var categories: List<Category>

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val inputStream: InputStream = context.assets.open("pictures_meta_data.json")
        // The buffer is sized from available() and filled by a single read call, then decoded as
        // UTF-8.
        val size: Int = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val dataStr = String(buffer, Charsets.UTF_8)
        // The anonymous TypeToken subclass gives Gson the LibraryItem type to build.
        val libraryItem: LibraryItem = Gson().fromJson(dataStr, object : TypeToken<LibraryItem>() {}.type)
        categories = libraryItem.categories
        val categoryAdapter = CategoryAdapter(categories).apply {
            onItemClicked = { categoryIndex, pictureIndex ->
                (activity as? SceneActivity)?.apply {
                    // Both indexes point into the same categories list the adapter was built from,
                    // so they match the rows and cells on screen.
                    eventPictureSelected(categories[categoryIndex].pictures[pictureIndex])
                }
            }
        }
        binding.secondaryRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = categoryAdapter
        }
    }
}
