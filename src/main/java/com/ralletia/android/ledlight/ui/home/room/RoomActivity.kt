/*
 * Hosts one room screen by picking a detail or create fragment from the launching intent's extras
 * and adding it to the fragment container. The activity closes itself with an OK result when that
 * fragment posts a true "result_room" value under the "request_room" key.
 */
package com.ralletia.android.ledlight.ui.home.room

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.activityViewBinding
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.databinding.ActivityRoomBinding
import com.ralletia.android.ledlight.ui.base.BaseActivity
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.home.room.create.AddRoomFragment
import com.ralletia.android.ledlight.ui.home.room.detail.RoomDetailFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RoomActivity : Hilt_RoomActivity() {
    companion object {
        /**
         * These keys are read from the launching intent and reused unchanged as the argument keys
         * of the chosen fragment.
         */
        const val ROOM_EXTRA = "room"
        const val ROOM_DETAIL_EXTRA = "room_detail"
    }

    private val binding: ActivityRoomBinding by activityViewBinding(ActivityRoomBinding::inflate)

    private lateinit var currentFragment: BaseFragment

    override fun initViews() {
        // The listener is registered before the fragment is added, so a result posted at any point
        // by that fragment reaches this activity. A false or missing "result_room" leaves the
        // screen open.
        supportFragmentManager.setFragmentResultListener("request_room", this) { _, b ->
            if (b.getBoolean("result_room")) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // A room under the detail key takes precedence. The create fragment is used only when that
        // extra is absent.
        intent.getParcelableExtra<Room>(ROOM_DETAIL_EXTRA)?.let { room ->
            currentFragment = RoomDetailFragment().also {
                it.arguments = bundleOf(
                    ROOM_DETAIL_EXTRA to room
                )
            }
        } ?: run {
            // The room here may be null, and the create fragment still receives it under the same
            // key.
            intent.getParcelableExtra<Room>(ROOM_EXTRA).let { room ->
                currentFragment = AddRoomFragment().also {
                    it.arguments = bundleOf(
                        ROOM_EXTRA to room
                    )
                }
            }
        }
        supportFragmentManager.commit {
            add(R.id.fragment, currentFragment, null)
        }
    }
}
