package com.zalnovik.learning.lxp.commonUi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Hands the broadcasts of one [action] (download progress and status of a training) to [onReceive]
 * while registered.
 */
class DownloadReceiver(private val action: String, private val onReceive: (Intent) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == action) onReceive(intent)
    }

    fun register(context: Context, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }
}
