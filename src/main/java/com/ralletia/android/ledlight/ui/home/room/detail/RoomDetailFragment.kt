/*
 * Shows one room's detail screen: its name and icon, the lights assigned to it, a scene picture,
 * and a list of scenes loaded from the repository. The room comes in as a parcelable argument, and
 * `lights` is filtered from getLights() by room id. That list backs the light adapter, and every
 * toggle or color change indexes into it by position. Choosing a scene, or getting a picture back
 * from SceneActivity, derives one color and sends it to every light that is on. Each light's
 * completion callback then updates `lights`, refreshes its row, sets the activity result to OK and
 * recomputes the master switch.
 */
package com.ralletia.android.ledlight.ui.home.room.detail

import com.ralletia.android.ledlight.arch.modules.RestModule
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.bindLoading
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.createPaletteAsync
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.PICTURE_TYPE
import com.ralletia.android.ledlight.data.models.Picture
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.network.response.Scene
import com.ralletia.android.ledlight.databinding.FragmentRoomDetailBinding
import com.ralletia.android.ledlight.ui.base.BaseActivity
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.home.light.LightDetailAdapter
import com.ralletia.android.ledlight.ui.home.light.detail.LightDetailDialogFragment
import com.ralletia.android.ledlight.ui.home.room.create.RoomDialogFragment
import com.ralletia.android.ledlight.ui.scene.SceneActivity
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
class RoomDetailFragment : Hilt_RoomDetailFragment() {

    val binding by fragmentViewBinding(FragmentRoomDetailBinding::bind)
    override val viewModel: RoomDetailViewModel by viewModels()

    /**
     * Last picture applied or loaded from the database. updateLightStatus applies it again
     * whenever a light turns on, so a newly lit light takes the scene color.
     */
    private var selectedPicture: Picture? = null
    /**
     * Stays null when the "room_detail" argument is missing; initViews then skips all room setup.
     */
    var room: Room? = null
    val lights = arrayListOf<Light>()
    /**
     * Set when a light row is tapped; -1 means no row has been tapped yet.
     */
    var selectedLightPosition: Int = -1
    /**
     * Filled by the getScenes request and read by position in the scene click handler, so it must
     * match what SceneAdapter shows.
     */
    private val scenes = arrayListOf<Scene>()

    /**
     * Registered as a field initializer because activity-result launchers have to be registered
     * before the fragment is started.
     */
    private val sceneLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing "picture" extra yields null, which applyPicture ignores.
                applyPicture(result.data?.getParcelableExtra<Picture>("picture"))
            }
        }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the light filter and initViews, because both depend on the room.
        room = arguments?.getParcelable("room_detail")
        lights.addAll(getLights().filter { it.room == room?.id })
        initViews()

        binding.imgBack.onClick { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.imgEdit.onClick {
            RoomDialogFragment().apply {
                val bundle = Bundle().apply {
                    putParcelable("room", this@RoomDetailFragment.room)
                    putBoolean("add_lights", false)
                }
                arguments = bundle
            }.show(childFragmentManager, "RoomDialogFragment")
        }
        binding.switchOnOff.onClick {
            // isOn is read once, when the switch is clicked: a light that reports back at once
            // resets the switch. Each light's status is updated only through its own completion
            // callback.
            val isOn = binding.switchOnOff.isChecked
            this@RoomDetailFragment.lights.forEachIndexed { index, light ->
                switchLightState(light, { updateLightStatus(isOn, index) }, isOn)
            }
        }
        binding.tvSceneEmpty.onClick { openSceneActivity() }
        binding.viewScene.onClick { openSceneActivity() }
        // Opens the room dialog with no room and add_lights set to true, unlike the edit button,
        // which passes the current room with add_lights false.
        binding.tvAddLights.onClick {
            RoomDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("room", null)
                    putBoolean("add_lights", true)
                }
            }.show(childFragmentManager, "RoomDialogFragment")
        }

        val scenesAdapter = SceneAdapter(scenes).apply {
            // A scene click only shows the scene and recolors the lights. It neither sets
            // selectedPicture nor saves anything to the room, unlike applyPicture.
            onItemClicked = { position ->
                val scene = scenes[position]

                binding.tvSceneEmpty.visibility = View.INVISIBLE
                binding.viewScene.visibility = View.VISIBLE
                binding.tvSceneName.text = scene.name
                // Hiển thị ảnh scene (from the ledlight.server setting when set)
                Glide.with(requireContext())
                    .load("${RestModule.serverUrl()?.trimEnd('/') ?: "http://203.0.113.10"}${scene.image?.src}")
                    .into(binding.imgScene)

                // Tự động apply một màu ngẫu nhiên từ scene.colors
                scene.colors?.randomOrNull()?.let {
                    // Each missing channel defaults to 255. For example, r=10 with g and b null
                    // gives Color.rgb(10, 255, 255).
                    val r = it.r ?: 255
                    val g = it.g ?: 255
                    val b = it.b ?: 255
                    val rgb = Color.rgb(r, g, b)
                    this@RoomDetailFragment.updateAllLightsColor(rgb)
                }
            }
        }
        binding.recyclerViewScene.adapter = scenesAdapter

        refreshLightList()

        // Scenes load once per view, and collection is bound to the view lifecycle. On success the
        // list is cleared first; if data is null, the list stays empty and the adapter is not
        // notified. Errors are dropped.
        viewModel.ledRepository.getScenes()
            .bindLoading(viewModel)
            .onSuccess {
                scenes.clear()
                it.data?.let {
                    scenes.addAll(it)
                    binding.recyclerViewScene.adapter?.notifyDataSetChanged()
                }
            }
            .onError { }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun openSceneActivity() {
        sceneLauncher.launch(Intent(requireContext(), SceneActivity::class.java))
        // Called right after launch so the new activity slides up over this one.
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.stay_still)
    }

    private fun updateSwitchState() {
        // Checked when at least one light is on; an empty light list leaves it unchecked.
        binding.switchOnOff.isChecked = lights.any { it.status == LIGHT_STATUS.ON.ordinal }
    }

    /**
     * A null picture changes nothing, so whatever scene view was shown before stays visible.
     */
    private fun showPicture(picture: Picture?) {
        if (picture != null) {
            binding.tvSceneEmpty.visibility = View.INVISIBLE
            binding.viewScene.visibility = View.VISIBLE

            binding.tvSceneName.text = picture.name
            if (picture.type == PICTURE_TYPE.GALLERY.ordinal) {
                val uri = Uri.parse(picture.path)
                Glide.with(requireContext()).load(uri).into(binding.imgScene)
            } else {
                Glide.with(requireContext())
                    .load("file:///android_asset/scene/" + "${picture.path}.png")
                    .into(binding.imgScene)
            }
        }
    }

    /**
     * Uses the same scene/<path>.png naming as showPicture and returns null when the asset cannot
     * be opened.
     */
    private fun getBitmapFromAsset(context: Context, filePath: String): Bitmap? {
        val assetManager = context.assets
        return try {
            assetManager.open("scene/$filePath.png").use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }
        } catch (e: IOException) {
            null
        }
    }

    private fun applyPicture(picture: Picture?) {
        picture?.let {
            selectedPicture = picture
            showPicture(picture)

            // A gallery picture carries its own color. An asset picture takes the first palette
            // color, which arrives asynchronously, so the lights change after this method has
            // returned.
            if (picture.type == PICTURE_TYPE.GALLERY.ordinal) {
                updateAllLightsColor(picture.color)
            } else {
                // Throws if an asset picture has no path.
                val bitmap = getBitmapFromAsset(requireContext(), picture.path!!)
                bitmap.toString()
                bitmap?.let { bmp ->
                    bmp.createPaletteAsync { colors ->
                        colors.size
                        if (colors.isNotEmpty()) {
                            colors[0]?.let { updateAllLightsColor(it) }
                        }
                    }
                }
            }

            // update room
            room?.let {
                // Storing the picture id on the room lets initViews restore the picture the next
                // time the screen opens.
                it.idPicture = picture.id
                viewModel.updateRoom(it)
            }
        }
    }

    /**
     * Builds a new adapter over the same `lights` list on every call, so it must be called again
     * after the list is replaced, as onLightsSelected does.
     */
    fun refreshLightList() {
        if (lights.isEmpty()) {
            binding.tvAddLights.show()
            binding.recyclerViewLight.hide()
        } else {
            binding.tvAddLights.hide()
            binding.recyclerViewLight.show()
            LightDetailAdapter(
                lights = lights,
                interactive = true
            ).apply {
                onItemClicked = { position ->
                    selectedLightPosition = position
                    val light = lights[position]
                    LightDetailDialogFragment().apply {
                        val bundle = Bundle().apply {
                            putParcelable("light", light)
                            putBoolean("open_from_manage", false)
                        }
                        arguments = bundle
                    }.show(childFragmentManager, "LightDetailDialogFragment")

                }
                // Requests the opposite of the light's current status. The stored status changes
                // only in the completion callback, through updateLightStatus.
                onSwitchChanged = { position ->
                    val light = lights[position]
                    val isOn = light.status != LIGHT_STATUS.ON.ordinal
                    switchLightState(light, { updateLightStatus(isOn, position) }, isOn)
                }
            }.also { adapter ->
                binding.recyclerViewLight.layoutManager = LinearLayoutManager(requireContext())
                binding.recyclerViewLight.adapter = adapter
            }
        }
    }

    fun initViews() {
        this@RoomDetailFragment.room?.let { room ->
            binding.tvRoomName.text = room.name
            // Falls back to an empty list when the host is not a BaseActivity; room.icon is used
            // as an index into this list.
            val rooms = (activity as? BaseActivity)?.rooms ?: arrayListOf()
            binding.imgRoomIcon.setImageResource(rooms[room.icon].icon)
            updateSwitchState()
            // An idPicture of -1 means the room has no picture.
            if (room.idPicture != -1) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Keeps observing for the life of the view. Each emission replaces
                    // selectedPicture and redraws the scene view but does not recolor the lights.
                    viewModel.localRepository.dbSource.observePicture(this@RoomDetailFragment.room?.idPicture!!)
                        .flowOn(Dispatchers.IO).collect {
                            this@RoomDetailFragment.selectedPicture = it
                            showPicture(selectedPicture)
                        }
                }

            }
        }
    }

    /**
     * Assigns every selected light to this room (room id 0 when room is null) and saves it. The
     * shown list is then replaced by the selection.
     */
    fun onLightsSelected(lightsSelected: ArrayList<Light>) {
        lightsSelected.forEach { light ->
            light.room = room?.id ?: 0
            viewModel.updateLightDb(light)
        }
        lights.clear()
        lights.addAll(lightsSelected)
        refreshLightList()
        activity?.setResult(Activity.RESULT_OK, Intent())
    }

    /**
     * Only lights that are currently on get the color; lights that are off keep their old color
     * until applyPicture runs again on switch-on.
     */
    private fun updateAllLightsColor(color: Int) {
        this@RoomDetailFragment.lights.forEachIndexed { index, light ->
            if (light.status == LIGHT_STATUS.ON.ordinal) {
                updateLightColor(color, light, {
                    // Updates the fragment's list and also the getLights() entry with the same
                    // idLight, so the shared list matches even if it holds a different object for
                    // that light.
                    this@RoomDetailFragment.lights[index].color = color
                    binding.recyclerViewLight.adapter?.notifyItemChanged(index)


                    // Cập nhật trực tiếp cả danh sách getLights()
                    val i = getLights().indexOfFirst { it.idLight == light.idLight }
                    if (i != -1) getLights()[i].color = color
                })
            }
        }
    }

    /**
     * position indexes `lights`, so this list must not be replaced while a switch request is still
     * pending.
     */
    private fun updateLightStatus(isOn: Boolean, position: Int) {
        val status = if (isOn) {
            LIGHT_STATUS.ON
        } else LIGHT_STATUS.OFF
        lights[position].status = status.ordinal
        if (isOn) applyPicture(selectedPicture)
        // Passing a payload asks the adapter for a partial rebind of that row instead of a full
        // one.
        binding.recyclerViewLight.adapter?.notifyItemChanged(position, false)
        // Tells the host activity that light state changed on this screen.
        activity?.setResult(Activity.RESULT_OK, Intent())
        updateSwitchState()
    }

    companion object
}
