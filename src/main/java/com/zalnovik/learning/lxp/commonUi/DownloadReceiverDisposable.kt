package com.zalnovik.learning.lxp.commonUi

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

/** Unregisters the receiver that BroadcastRegistrationEffect registered when the effect leaves composition. */
class DownloadReceiverDisposable(private val receiver: DownloadReceiver, private val context: Context) : DisposableEffectResult {
    override fun dispose() {
        receiver.unregister(context)
    }
}
