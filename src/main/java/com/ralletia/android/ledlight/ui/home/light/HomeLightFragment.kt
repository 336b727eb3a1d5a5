/*
 * Shows the home screen's lights grouped by room, in a three-column grid or a vertical list, and
 * keeps that list in step with the local light table. Rows emitted by observeLights replace the
 * lights list. updateEmptyState then calls groupLightsByRoom, which rebuilds lightItems, the flat
 * list both adapters render. Taps open a detail dialog, and switches toggle a light through
 * switchLightState. The skipNextUpdate flag makes the collector ignore the one emission that
 * follows a toggle. executeLights runs after a 2-second delay and after adding lights, and each
 * type it reports back has its stored lights deleted.
 */
package com.ralletia.android.ledlight.ui.home.light

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.BaseLightItem
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightBannerConfig
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.models.TutorialStepByStep
import com.ralletia.android.ledlight.databinding.FragmentHomeLightBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.HomeFragment
import com.ralletia.android.ledlight.ui.home.StyleView
import com.ralletia.android.ledlight.ui.home.add.AddLightsActivity
import com.ralletia.android.ledlight.ui.home.light.detail.LightDetailDialogFragment
import com.ralletia.android.ledlight.utils.remote.ConfigParam
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeLightFragment : Hilt_HomeLightFragment() {

	/**
	 * Hands the base class the same HomeLightViewModel instance this fragment uses.
	 */
	override val viewModel: BaseViewModel get() {
		return homeViewModel
	}

	val binding by fragmentViewBinding(FragmentHomeLightBinding::bind)

	private val homeViewModel: HomeLightViewModel by viewModels()
	/**
	 * Set by a switch toggle and cleared by the next emission from observeLights, which is dropped
	 * so it can't overwrite the status flipped locally.
	 */
	private var skipNextUpdate = false

	/**
	 * If the user denies the permission, nothing happens and the add screen stays closed.
	 */
	private val notificationPermissionLauncher =
		registerForActivityResult(
			ActivityResultContracts.RequestPermission()
		) { isGranted: Boolean ->
			if (isGranted) {
				openAddLights()
			}
		}

	@SuppressLint("NotifyDataSetChanged")
	var addLightLauncher =
		registerForActivityResult(
			ActivityResultContracts.StartActivityForResult()
		) { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				// The result can arrive after the fragment is detached, and then there is no
				// context to run executeLights with.
				val context = context ?: return@registerForActivityResult
				homeViewModel.executeLights(context, lights as ArrayList<Light>) {
					onDeletedLightLocal(it)
				}
			}
		}

	companion object {}

	/**
	 * This scope is used only to post the delete callbacks back to the main thread. SupervisorJob
	 * keeps one failed launch from cancelling the others.
	 */
	private val job = SupervisorJob()
	private val scope = CoroutineScope(
		Dispatchers.Default + job + CoroutineExceptionHandler { _, throwable ->
			throwable.message
		}
	)
	/**
	 * Holds room header items, each followed by that room's light items. Both adapters are built
	 * over this same list, so it is cleared and refilled in place.
	 */
	private val lightItems = ArrayList<BaseLightItem>()
	/**
	 * Read through getLights() on every access, so changes made through it go to the list that
	 * getLights returns.
	 */
	@get:JvmName("lightsOfTab") private val lights: MutableList<Light> get() = getLights()
	var addLightsLauncher =
		registerForActivityResult(
			ActivityResultContracts.StartActivityForResult()
		) { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				// The added lights come back in the "request_type_add_new_light" bundle; they are stored first.
				result.data?.getBundleExtra("request_type_add_new_light")?.let { restoreAddedLights(it, binding.recyclerView) }
				// Runs executeLights over the list that now includes the restored lights.
				updateLight()
			}
		}

	private fun eventItemLightClicked(position: Int) {
		// The position is an index into lightItems. A header row has no light, and then null is
		// passed to the dialog.
		val light = lightItems[position].light
		val dialogFragment = LightDetailDialogFragment()
		dialogFragment.setArguments(Bundle().apply {
			putParcelable("light", light)
			putBoolean("open_from_manage", false)
		})
		dialogFragment.show(childFragmentManager, "LightDetailDialogFragment")
	}

	private fun eventOnSwitchChanged(position: Int) {
		val light = lightItems[position].light ?: return
		val status = light.status
		// isON is the requested state: true when the light is currently anything other than ON.
		val isON = status != LIGHT_STATUS.ON.ordinal

		skipNextUpdate = true
		switchLightState(light, {
			// The callback flips the stored status between ON and OFF and redraws only that row.
			lightItems[position].light?.status =
				if (status == LIGHT_STATUS.ON.ordinal) LIGHT_STATUS.OFF.ordinal else LIGHT_STATUS.ON.ordinal
			binding.recyclerView.adapter?.notifyItemChanged(position, false)
		}, isON)
	}

	private fun openTutorial() {
		// Returns quietly when there is no RemoteConfigManager or the tutorial parameter can't be
		// read. A null url also does nothing.
		val config =
			RemoteConfigManager.getInstance()?.readParam(
				ConfigParam.TUTORIAL_STEP_BY_STEP,
				TutorialStepByStep::class.java
			)
				?: return

		config.url?.let {
			val intent = Intent(Intent.ACTION_VIEW)
			intent.data = it.toUri()
			startActivity(intent)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// With no manager, the banner keeps its layout texts. With a manager but no stored config,
		// the built-in defaults below are shown.
		RemoteConfigManager.getInstance()?.let { manager ->
			val config =
				manager.readParam(
					ConfigParam.LIGHT_BANNER_CONFIG,
					LightBannerConfig::class.java
				) ?: LightBannerConfig(
					light_banner_title = "Works with top light brands",
					light_banner_subtitle = "Wiz, C by GE, Feit, Cree, Merkury, Philips, Geeni, Nanoleaf, Daybetter",
					light_banner_CTA = "How to connect lights"
				)

			binding.statusTextView.text = config.light_banner_title
			binding.subtitleTextView.text = config.light_banner_subtitle
			binding.tvBannerCTA.text = config.light_banner_CTA
		}

		binding.tvSeeTutorial.onClick {
			openTutorial()
		}

		binding.btnAdd.onClickedWithShowAds("Home Light") {
			// Ask for the notification permission first on Android 13+
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
				ContextCompat.checkSelfPermission(
					requireContext(),
					Manifest.permission.POST_NOTIFICATIONS
				) != PackageManager.PERMISSION_GRANTED
			) {
				// The add screen opens from the permission callback only if the user grants it.
				// Returning here keeps it from opening twice.
				notificationPermissionLauncher.launch(
					Manifest.permission.POST_NOTIFICATIONS
				)
				return@onClickedWithShowAds
			}
			FirebaseTrackingHelper.getInstance(requireContext())
				.trackAddLightCondition(FirebaseTrackingHelper.AddLightCondition.HOME.condition)
			openAddLights()
		}

		binding.tvBannerCTA.onClickedWithShowAds("Home Light") {
			openTutorial()
		}

		// Setup adapter and observe
		initGirdAdapter()

		// verifyLights receives the view model's list and refreshes the empty state once it
		// finishes.
		homeViewModel.lightsLiveData.observe(
			viewLifecycleOwner
		) { lights ->
			verifyLights(lights) {
				updateEmptyState()
			}
		}

		viewLifecycleOwner.lifecycleScope.launch {
			// Started before the collect below, which never returns.
			lifecycleScope.launch {
				// This launch uses the fragment's lifecycleScope rather than the view's, so it can
				// still fire after the view is gone. The context check covers a detached fragment.
				delay(2000)
				context?.let { context ->
					homeViewModel.executeLights(context, lights as ArrayList<Light>) {
						onDeletedLightLocal(it)
					}
				}
			}

			// The DAO flow runs on IO, and the collected rows replace the current lights before
			// the UI is refreshed.
			homeViewModel.localRepository.lightDao.observeLights()
				.flowOn(Dispatchers.IO)
				.collect { lights ->
					if (skipNextUpdate) {
						skipNextUpdate = false
						return@collect
					}
					this@HomeLightFragment.lights.clear()
					this@HomeLightFragment.lights.addAll(lights)
					updateEmptyState()
				}
		}

		lifecycleScope.launch {
			// After 2 seconds, each light's type-specific use case gets onLightBound with the app
			// and this fragment.
			delay(2000)
			updateLight()

			lights.forEach { light ->
				homeViewModel.baseLightFactoryUseCase.createUseCase(light.type)
					.onLightBound(requireActivity().application as LedRemoteApp, light, this@HomeLightFragment)
			}
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	fun updateEmptyState() {
		val isEmpty = lights.isEmpty()
		if (isEmpty) {
			binding.group.visibility = View.VISIBLE
			binding.recyclerView.visibility = View.GONE
			binding.valueTextView.visibility = View.GONE
		} else {
			binding.group.visibility = View.GONE
			binding.recyclerView.visibility = View.VISIBLE
			val homeFragment = parentFragment as? HomeFragment
			homeFragment?.let {
				// Regrouping happens only when this fragment sits inside a HomeFragment, since the
				// rooms come from that parent.
				groupLightsByRoom(it.roomItems)
			}
		}

		val fragment = parentFragment as? HomeFragment
		fragment?.let { homeFragment ->
			val binding = homeFragment.binding

			if (homeFragment.getLights().isEmpty()) {
				binding.imgAdd.hide()
				binding.imgStyleView.hide()
				binding.viewAlpha.hide()
				binding.btnManage.hide()
			} else {
				binding.imgAdd.show()
				binding.imgStyleView.show()
				binding.viewAlpha.show()
				binding.btnManage.show()
			}
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	fun groupLightsByRoom(rooms: List<Room>) {
		// Rooms without lights get no header. Lights are added as copies with selected set to 0.
		lightItems.clear()
		for (room in rooms) {
			val lightsInRoom = ArrayList<Light>()
			for (light in lights) {
				if (room.id == light.room) {
					lightsInRoom.add(light)
				}
			}

			if (lightsInRoom.isNotEmpty()) {
				lightItems.add(BaseLightItem(room = room))
				for (light in lightsInRoom) {
					lightItems.add(BaseLightItem(light = light.copy(selected = 0)))
				}
			}
		}

		// Find all lights that are not assigned to any room
		val unassignedLights = ArrayList<Light>()
		for (light in lights) {
			// A light counts as assigned when any light item already listed has the same room
			// value as it does.
			val isAssigned = lightItems.any { it.light?.room == light.room }
			if (!isAssigned) {
				unassignedLights.add(light)
			}
		}

		if (unassignedLights.isNotEmpty()) {
			lightItems.add(
				BaseLightItem(
					room = Room(
						name = "Unassigned light"
					)
				)
			)
			for (light in unassignedLights) {
				lightItems.add(BaseLightItem(light = light.copy(selected = 0)))
			}
		}

		binding.recyclerView.adapter?.notifyDataSetChanged()
		// The text shows only when lightItems holds exactly two entries, for example one room
		// header and its single light.
		binding.valueTextView.visibility = if (lightItems.size == 2) {
			View.VISIBLE
		} else {
			View.GONE
		}
	}

	private fun onDeletedLightLocal(deviceId: Int) {
		// executeLights hands over a light type: every stored light of that type is deleted; if
		// nothing matches, nothing is deleted.
		for (light in lights.filter { it.type == deviceId }) {
			homeViewModel.deleteLight(
				light,
				onResult = {
					scope.launch(Dispatchers.Main) {
						// RecyclerView adapter changes must happen on the main thread, so the
						// removal and the notify are posted to the Main dispatcher.
						val index = lights.indexOf(light)
						// The light may already have been removed, for example by a refresh that
						// ran between deleting it and this callback. In that case there is nothing
						// to remove.
						if (index == -1) return@launch
						lights.removeAt(index)
						updateEmptyState()
					}
				}
			)
		}
	}

	fun openAddLights() {
		val intent = Intent(requireActivity(), AddLightsActivity::class.java)
		addLightsLauncher.launch(intent)
		val activity = requireActivity()
		// Called right after the launch so the add screen slides up over a still background.
		activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_slide)
	}

	fun applyStyleView(styleView: StyleView) {
		if (styleView == StyleView.GRID) {
			initGirdAdapter()
		} else {
			// set linear layout
			val adapter = LightListAdapter(lightItems).apply {
				onItemClicked = { eventItemLightClicked(it) }
				onSwitchChanged = { eventOnSwitchChanged(it) }
			}

			binding.recyclerView.itemAnimator = DefaultItemAnimator()
			val flexboxLayoutManager = LinearLayoutManager(
				requireContext(), LinearLayoutManager.VERTICAL, false
			)
			binding.recyclerView.layoutManager = flexboxLayoutManager
			binding.recyclerView.adapter = adapter
		}
	}

	private fun initGirdAdapter() {
		val adapter = LightGirdAdapter(lightItems).apply {
			onItemClicked = { eventItemLightClicked(it) }
			onSwitchChanged = { eventOnSwitchChanged(it) }
		}

		val spanCount = 3
		val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
		gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
			override fun getSpanSize(position: Int): Int {
				// With spanCount 3, a view type 0 cell fills one column, which puts three per row.
				// A view type 1 item fills the whole row.
				return when (adapter.getItemViewType(position)) {
					0 -> 1
					1 -> spanCount
					else -> -1
				}
			}
		}

		binding.recyclerView.itemAnimator = DefaultItemAnimator()
		binding.recyclerView.layoutManager = gridLayoutManager
		binding.recyclerView.adapter = adapter
	}

	fun updateLight() {
		// This does nothing if the fragment has no context yet. Each type executeLights reports
		// back is passed to onDeletedLightLocal.
		homeViewModel.executeLights(
			context ?: return,
			lights as ArrayList<Light>
		) {
			onDeletedLightLocal(it)
		}
	}
}
