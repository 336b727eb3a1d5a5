/*
 * Shows a dialog whose only content is a fragment container. On its first view creation it adds a
 * MusicCategoryFragment through the child fragment manager, so the category list lives and dies
 * with this dialog.
 */
package com.ralletia.android.ledlight.ui.music.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.ui.music.library.category.MusicCategoryFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MusicLibraryDialogFragment : Hilt_MusicLibraryDialogFragment() {

    // region [Declaration] =============================================================
    //#region ------------------------------ Companion ------------------------------\\
    companion object {

    }
    //#endregion =========================== Companion ===========================\\
    // endregion ========================================================================

    // region [Override] ================================================================
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.music_library_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If a fragment is already in the container, for example one restored by the child
        // fragment manager, nothing is added, so no second copy is stacked on top.
        if (childFragmentManager.findFragmentById(R.id.fragContainer) != null) return
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.fragContainer, MusicCategoryFragment(), null)
        // commit runs the add asynchronously, after this method returns.
        transaction.commit()
    }
    // endregion ========================================================================
}
