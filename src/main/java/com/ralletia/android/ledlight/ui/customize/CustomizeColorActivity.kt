/*
 * Copies the lights list, brightness, color and audio extras from the launching intent into the
 * arguments of a new CustomizeColorFragment, then adds that fragment to the container view, so the
 * fragment reads the same keys the activity received.
 */
package com.ralletia.android.ledlight.ui.customize

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.activityViewBinding
import com.ralletia.android.ledlight.databinding.ActivityFrameBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomizeColorActivity : Hilt_CustomizeColorActivity() {

    private val binding by activityViewBinding(ActivityFrameBinding::inflate)

    override fun initViews() {
        // A missing lights extra becomes an empty list, so the fragment always gets a non-null
        // list.
        val list =
            intent.getParcelableArrayListExtra<Parcelable>("lights") ?: ArrayList()
        val brightness = intent.getFloatExtra("brightness", 0f)
        val color = intent.getIntExtra("color", 0)
        val audio = intent.getStringExtra("AUDIO")

        val fragment: Fragment = CustomizeColorFragment()
        fragment.arguments = Bundle().apply {
            putParcelableArrayList("lights", list)
            putFloat("brightness", brightness)
            putInt("color", color)
            // A null audio extra is stored as an empty string.
            putString("AUDIO", audio ?: "")
        }

        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.rl_container,
                fragment,
                CustomizeColorFragment::class.java.simpleName
            )
            .commit()
    }

    companion object
}
