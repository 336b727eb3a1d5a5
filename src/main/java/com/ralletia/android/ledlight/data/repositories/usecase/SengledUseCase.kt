/*
 * Controls a light by publishing a keyed message through the application object, addressed by the
 * light's idLight. Every method hands its doneCallback to the publish completion lambda, so
 * completion is reported only when publish calls that lambda.
 */
package com.ralletia.android.ledlight.data.repositories.usecase

import android.graphics.Color
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.arch.extensions.FlowResult
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.repositories.LedRepository
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class SengledUseCase @Inject constructor(
    remoteRepository: LedRepository,
    localRepository: LocalRepository
) : BaseLightUseCase() {

    override fun switchPower(
        application: LedRemoteApp,
        light: Light,
        isOn: Boolean,
        doneCallback: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>>? =
        null.apply {
            // The enclosing null.apply runs this block only for its side effect and yields null,
            // so callers get no Flow to collect and must rely on doneCallback.
            application.publish(light.idLight, "switch", if (isOn) "1" else "0") {
                doneCallback?.invoke()
            }
        }

    override fun changeBrightness(
        application: LedRemoteApp,
        light: Light,
        brightness: Int,
        valueInPercentage: Int,
        doneCallback: (() -> Unit)?
    ): Flow<FlowResult<ResponseBody>>? =
        null.apply {
            application.publish(light.idLight, "brightness", brightness.toString()) {
                doneCallback?.invoke()
            }
        }

    override fun changeColor(color: Int, application: LedRemoteApp, light: Light, doneCallback: (() -> Unit)?): Flow<*>? =
        null.apply {
            // Channels are joined with colons and alpha is dropped, so 0xFFFF8000 becomes
            // "255:128:0".
            val rgb = "${Color.red(color)}:${Color.green(color)}:${Color.blue(color)}"
            application.publish(light.idLight, "color", rgb) {
                doneCallback?.invoke()
            }
        }
}
