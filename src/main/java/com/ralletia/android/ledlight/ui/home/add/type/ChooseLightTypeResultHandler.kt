/*
 * Handles two kinds of result for ChooseLightTypeFragment, chosen by action. With 0, it takes an
 * activity result carrying an added light and passes it back out of AddLightsActivity. With any
 * other value, it takes a camera permission answer and either continues to the fragment's camera
 * action or shows a toast.
 */
package com.ralletia.android.ledlight.ui.home.add.type

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.ui.home.add.AddLightsActivity

class ChooseLightTypeResultHandler(
    private val fragment: ChooseLightTypeFragment,
    private val action: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when(action) {
            0 -> {
                // The result is cast according to action, so a handler made with 0 must be
                // registered for activity results; a result other than RESULT_OK does nothing.
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val lightAdded: Light? = activityResult.data?.getParcelableExtra("lights_added")
                    (fragment.activity as? AddLightsActivity)?.run {
                        val data = arrayListOf(lightAdded)
                        val bundle = Bundle()
                        bundle.putParcelableArrayList("lights_added", data)
                        val returnIntent = Intent()
                        returnIntent.putExtra("request_type_add_new_light", bundle)
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    }
                }
            }
            else -> {
                // A null answer and a false answer both count as denied.
                val isGranted = result as Boolean?
                if (isGranted == true) {
                    fragment.handleCameraAction()
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.camera_permission_not_allowed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
