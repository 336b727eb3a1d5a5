/*
 * Hosts a single LightColorFragment in the frame container. It forwards the Light from the
 * launching intent under LIGHT and an audio id under "AUDIO" as the fragment's arguments, with the
 * audio id set to an empty string when the intent has none.
 */
package com.ralletia.android.ledlight.ui.home.light.detail

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.activityViewBinding
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.databinding.ActivityFrameBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LightColorActivity : Hilt_LightColorActivity() {
    companion object {
        const val LIGHT = "light"
    }

    private val binding by activityViewBinding(ActivityFrameBinding::inflate)
    private val viewModel by viewModels<LightColorViewModel>()


    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        // The light may be null, and it is passed on to the fragment unchanged.
        val light = intent.getParcelableExtra<Light?>(LIGHT)
        val audioId = intent.getStringExtra("AUDIO") ?: ""

        // The fragment is added with its simple class name as the tag, so it can be found again by
        // that name.
        supportFragmentManager.commit {
            add(
                R.id.fragment_container,
                LightColorFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(LIGHT, light)
                        putString("AUDIO", audioId)
                    }
                },
                LightColorFragment::class.java.simpleName
            )
        }
    }
}
