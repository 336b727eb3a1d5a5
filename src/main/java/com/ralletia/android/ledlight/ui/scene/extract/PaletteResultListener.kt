/*
 * Opens a palette dialog for an image the user picked and reopens the picker when that dialog asks
 * for a new image. A non-null Uri goes to a new BasePaletteDialogFragment under "uri". When the
 * dialog posts "palette_request" with "replace_image" true, the host fragment's pickImageLauncher
 * runs again.
 */
package com.ralletia.android.ledlight.ui.scene.extract

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.ralletia.android.ledlight.ui.scene.palette.BasePaletteDialogFragment

class PaletteResultListener(private val fragment: ExtractSceneFragment) : ActivityResultCallback<Uri?>, FragmentResultListener {
    override fun onActivityResult(result: Uri?) {
        if (result != null) {
            BasePaletteDialogFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("uri", result)
                arguments = bundle
            }.also {
                // Registered before show so the dialog's result has a receiver; it is bound to the
                // fragment's view lifecycle and is dropped when that view is destroyed.
                fragment.childFragmentManager.setFragmentResultListener("palette_request", fragment.viewLifecycleOwner, PaletteResultListener(fragment))
                it.show(fragment.childFragmentManager, "BasePaletteDialogFragment")
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "palette_request" -> {
                if (result.getBoolean("replace_image")) {
                    fragment.pickImageLauncher.launch("image/*")
                }
            }
        }
    }
}
