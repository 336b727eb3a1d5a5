/*
 * Runs a camera text scan to pick a light brand. Brand names load from the repository into a list,
 * and a Mobile Vision text recognizer reads back-camera frames shown in a surface. Each detected
 * text block is compared against the loaded names. A whole-word match, repeated partial hits or a
 * 40-second timeout fills selectedBrand, shows its name and posts a ScanResultRunnable with the
 * camera source. The buttons dismiss and then hand the outcome to the onRescan or onConnect
 * callbacks.
 */
package com.ralletia.android.ledlight.ui.home.add.scan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Brand
import com.ralletia.android.ledlight.databinding.FragmentScanLightBinding
import com.ralletia.android.ledlight.ui.home.add.type.ConnectType
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ScanLightFragment: Hilt_ScanLightFragment() {

    lateinit var binding: FragmentScanLightBinding
    private val viewModel by viewModels<BrandViewModel>()
    /**
     * Starts empty and fills only once getBrands succeeds, so frames processed before then have
     * nothing to match.
     */
    var brands = arrayListOf<Brand>()
    /**
     * Stays null until a match or the timeout sets it, and Continue only dismisses while it is
     * null.
     */
    var selectedBrand: Brand? = null
    /**
     * Both callbacks default to no-ops, so the buttons can call them even if they are never
     * replaced.
     */
    var onRescan: () -> Unit = {}
    var onConnect: (Brand) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        userVisibleHint = false
        setMenuVisibility(false)
        binding = FragmentScanLightBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.ledRepository.getBrands("")
            .bindLoading(viewModel)
            .bindError(viewModel)
            .onSuccess {
                // A null data list adds nothing and leaves brands unchanged.
                brands.addAll(it.data ?: emptyList())
            }
            .onError { }
            .launchIn(lifecycleScope)

        // Partial hits per brand accumulate across all frames for the whole scan, not per frame,
        // and the timeout reads the same map to choose its best guess.
        val predictMap = hashMapOf<Brand, Int>()
        val textRecognizer = TextRecognizer.Builder(requireContext()).build()
        // Requests a 300x300 preview from the back camera at 2 frames per second, so recognition
        // runs about twice a second.
        val cameraSource = CameraSource
            .Builder(requireActivity(), textRecognizer)
            .setRequestedPreviewSize(300, 300)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedFps(2.0f)
            .setAutoFocusEnabled(true)
            .build()
        val ocrDetection = object : Detector.Processor<TextBlock> {
            override fun release() {}
            // Runs once per processed frame, and every UI change goes through post so that it runs
            // on the view's thread.
            override fun receiveDetections(detections: Detector.Detections<TextBlock>) {
                val results = detections.detectedItems
                if (results.size() == 0) return

                for (i in 0 until results.size()) {
                    val value = results.valueAt(i)
                    val lineText = value.value
                    // An exact word match selects the brand right away
                    for (brand in brands) {
                        // Splits on single spaces and compares exact tokens, e.g. the text "Smart
                        // TUYA bulb" matches a brand named TUYA.
                        if (lineText.split(" ").any { t ->
                                t == brand.name
                            }) {
                            binding.textView3.post { binding.textView3.text = brand.name }
                            selectedBrand = brand
                            binding.surfaceView.post(ScanResultRunnable(cameraSource, this@ScanLightFragment, 1))
                            // Returning ends work on this frame and skips the remaining blocks and
                            // the partial pass.
                            return
                        }
                    }
                    // Partial matches are counted; a brand is selected after three hits
                    for (brand in brands) {
                        when {
                            // Matches in either direction after trimming and uppercasing, e.g.
                            // "tuy" counts for TUYA because it sits inside the name, and "MY TUYA
                            // LAMP" counts because the name sits inside it.
                            brand.name?.uppercase()
                                ?.contains(lineText.trim().uppercase()) ?: false -> {
                            }
                            lineText.trim().uppercase()
                                .contains(brand.name.orEmpty().uppercase()) -> {
                            }
                            else -> continue
                        }

                        // Each partial hit adds one, e.g. a brand seen in three frames goes from 0
                        // to 1 to 2 to 3.
                        val score = predictMap[brand] ?: 0
                        predictMap[brand] = score + 1
                        binding.textView3.post { binding.textView3.text = brand.name }
                        // Checks whether any brand in the map has reached exactly three hits.
                        if(predictMap.containsValue(3)) {
                            selectedBrand = brand
                            binding.surfaceView.post(ScanResultRunnable(cameraSource, this@ScanLightFragment, 2))
                            return
                        }

                    }
                }
            }
        }

        // Starts the preview when the surface exists and stops it when the surface goes away.
        val callback = object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    // Without camera permission the camera never starts, so no frames arrive and
                    // only the timeout can select a brand.
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(binding.surfaceView.holder)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                try {
                    // A NullPointerException from stop is caught so that teardown carries on.
                    cameraSource.stop()
                } catch (e: NullPointerException) {
                }
            }
        }

        // When the recognizer is not operational, neither the callback nor the processor is
        // attached, which leaves the timeout as the only way to reach a result.
        if (textRecognizer.isOperational) {
            binding.surfaceView.holder.addCallback(callback)
            textRecognizer.setProcessor(ocrDetection)
        }

        // Falls back to the best guess if no brand was selected in time
        lifecycleScope.launch {
            // Waits 40 seconds. The coroutine runs in lifecycleScope, so it is cancelled if the
            // fragment is destroyed first.
            delay(40000L)
            if (selectedBrand == null) {
                // The fallback is the counted brand with the most hits. With no counts it falls
                // back to the TUYA brand.
                selectedBrand = predictMap.entries.maxByOrNull { it.value }?.key ?: Brand("TUYA", 1, "TUYA", "")
                binding.textView3.text = selectedBrand?.name
                binding.surfaceView.post(ScanResultRunnable(cameraSource, this@ScanLightFragment, 0))
            }
        }

        binding.imgClose.onClick {
            dismiss()
        }
        // Rescan dismisses first and then calls onRescan.
        binding.tvRescan.onClick {
            dismiss()
            onRescan()
        }
        binding.tvOtherLight.onClick {
            dismiss()
            // Skips the scan result and connects with a fixed brand whose third constructor
            // argument is the cloud connect type.
            onConnect(Brand("TUYA", 1, ConnectType.CLOUD.type, ""))
        }
        binding.btnContinue.onClick {
            dismiss()
            selectedBrand?.let { brand ->
                onConnect(brand)
            }
        }
    }
}
