/*
 * Shows the saved scene picture, lets the user pick another through SceneActivity, and passes a
 * new pick's colours to the enclosing music screen. A pick returns through sceneLauncher, which
 * stores the Picture as JSON in localPreference and calls showPicture with invertColor set.
 * showPicture loads the image with Glide, and its listener hands a bitmap to
 * MusicFragment.updatePalette. onViewCreated reads the same preference key back, so the last pick
 * is shown again without re-pushing the palette.
 */
package com.ralletia.android.ledlight.ui.customize

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.data.models.PICTURE_TYPE
import com.ralletia.android.ledlight.data.models.Picture
import com.ralletia.android.ledlight.databinding.FragmentCustomizeSceneBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.music.MusicFragment
import com.ralletia.android.ledlight.ui.music.control.MusicControlDialogFragment
import com.ralletia.android.ledlight.ui.scene.SceneActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.IOException

@AndroidEntryPoint
class CustomizeSceneFragment : Hilt_CustomizeSceneFragment() {
    companion object {}

    private val binding by fragmentViewBinding(FragmentCustomizeSceneBinding::bind)
    /**
     * Supplies localRepository, whose localPreference holds the saved pick and whose pictureDao
     * can be observed.
     */
    override val viewModel: CustomizeSceneViewModel by viewModels()

    /**
     * Does nothing when picture is null, so the empty-state views stay as they are. With
     * invertColor, gallery and bundled pictures alike become the music track's palette.
     */
    private fun showPicture(picture: Picture?, invertColor: Boolean = false) {
        picture?.also {
            binding.also { viewBinding ->
                viewBinding.tvSceneEmpty.visibility = View.INVISIBLE
                viewBinding.viewScene.visibility = View.VISIBLE
                viewBinding.titleText.text = picture.name
                val request = run {
                    val uri = Uri.parse(if (picture.type == PICTURE_TYPE.GALLERY.ordinal) picture.path else "file:///android_asset/scene/${picture.path}.png")
                    Glide.with(requireContext()).load(uri).listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(error: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            // Returning false leaves failure handling to Glide and its target.
                            return false
                        }
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // Hands the scene bitmap to the MusicFragment hosting the music control dialog
                            if (invertColor) {
                                // Only a BitmapDrawable yields a bitmap here; any other drawable
                                // leaves it null.
                                var bitmap: Bitmap? = (resource as? BitmapDrawable)?.bitmap
                                // The palette is pushed only when this fragment sits inside a
                                // MusicControlDialogFragment that is itself inside a
                                // MusicFragment; in any other host nothing happens.
                                val fragment = this@CustomizeSceneFragment.parentFragment
                                if (fragment is MusicControlDialogFragment) {
                                    val parentFrag = fragment.parentFragment
                                    if (parentFrag is MusicFragment) {
                                        if (picture != null) {
                                            if (picture.type != PICTURE_TYPE.GALLERY.ordinal) {
                                                val context = parentFrag.requireContext()
                                                val path = picture.path ?: ""
                                                val managers = context.assets
                                                // For bundled pictures the bitmap is decoded again
                                                // from the asset file instead of taken from Glide's
                                                // drawable; if the asset cannot be opened,
                                                // updatePalette receives null.
                                                bitmap = null
                                                try {
                                                    val stream = managers.open("scene/$path.png")
                                                    // use closes the asset stream once decoding
                                                    // finishes.
                                                    bitmap = stream.use { BitmapFactory.decodeStream(it) }
                                                } catch (e: IOException) {
                                                }
                                            }
                                            parentFrag.updatePalette(bitmap)
                                        }
                                    }
                                }
                            }
                            // Returning false lets Glide still place the drawable into the
                            // ImageView.
                            return false
                        }
                    })
                }
                request.into(binding.image)
            }
        }
    }

    private fun getPicture(type: Int) {
        lifecycleScope.launch {
            // flowOn moves only the DAO query to IO; collection stays on the main thread, so
            // showPicture can touch views on each emission.
            viewModel.localRepository.pictureDao.observePicture(type).flowOn(Dispatchers.IO).collect {
                showPicture(it)
            }
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. Only RESULT_OK with a "picture" extra is stored (as JSON under
     * "picture_object") and shown, which hands its colours to the music.
     */
    private val sceneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val picture = result.data?.extras?.getParcelable<Picture>("picture")
        // A cancelled picker or a result without a "picture" extra leaves both the stored and the
        // shown picture unchanged.
        if (result.resultCode == Activity.RESULT_OK && picture != null) {
            viewModel.localRepository.localPreference.edit()
                .putString("picture_object", Gson().toJson(picture)).commit()
            showPicture(picture, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The empty placeholder and the filled scene both open the same picker, so a scene can be
        // replaced at any time.
        binding.tvSceneEmpty.onClick{
            val intent = Intent(requireContext(), SceneActivity::class.java)
            sceneLauncher.launch(intent)
        }

        binding.viewScene.onClick {
            val intent = Intent(requireContext(), SceneActivity::class.java)
            sceneLauncher.launch(intent)
        }

        // A missing or blank value means nothing was picked yet and the empty state stays.
        val data = viewModel.localRepository.localPreference.getString("picture_object", "")
        val picture = if (data.isNullOrBlank()) null else Gson().fromJson(data, Picture::class.java)
        picture?.also {
            // invertColor stays false here, so restoring a saved pick does not update the music
            // palette.
            showPicture(it)
        }
    }
}
