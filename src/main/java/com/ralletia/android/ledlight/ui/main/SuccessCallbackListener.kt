/*
 * Adapts a Kotlin lambda to a Play services OnSuccessListener, passing each success result through
 * unchanged.
 */
package com.ralletia.android.ledlight.ui.main

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackListener(val callback: (Any?) -> Unit): OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
