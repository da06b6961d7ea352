/*
 * Updates a PodcastViewModel's play state, progress, speed and duration from broadcast intents,
 * choosing the change by a string extra rather than the intent's action. Every branch goes through
 * playerState with safe calls, so broadcasts change nothing until a view model is assigned.
 */
package com.zalnovik.learning.lxp.audioPlayer

import timber.log.Timber

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.PodcastViewModel

class PodcastBroadcastReceiver : BroadcastReceiver() {
    var playerState: PodcastViewModel? = null

    override fun onReceive(context: Context?, intent: Intent) {
        // A missing extra gives null, which falls to the else branch and is only logged.
        val action = intent.getStringExtra("PODCAST_BROADCAST_ACTION")

        when (action) {
            "com.zalnovik.learning.ACTION_PLAY" -> playerState?.isPlaying?.value = true
            "com.zalnovik.learning.ACTION_PAUSE" -> playerState?.isPlaying?.value = false
            "com.zalnovik.learning.CURRENT_PROGRESS" -> {
                val progress = intent.getLongExtra("params", 0)
                playerState?.progress?.value = progress
            }
            "com.zalnovik.learning.SPEED_CHANGE" -> {
                // With no params extra the speed is 1.0; a params value that is not a float reads
                // as 0f.
                val speed = if (intent.hasExtra("params")) {
                    intent.getFloatExtra("params", 0f)
                } else {
                    1.0f
                }
                playerState?.speed?.value = speed
            }
            "com.zalnovik.learning.ACTION_REWIND" -> {
                playerState?.apply {
                    // Rewind steps back 10000 but not below 0, e.g. 25000 becomes 15000 and 7000
                    // becomes 0; at 0 nothing changes.
                    if (progress.value > 0) {
                        if (progress.value < 10000) {
                            progress.value = 0
                        } else {
                            progress.value = progress.value - 10000
                        }
                    }
                }
            }
            "com.zalnovik.learning.ACTION_FORWARD" -> {
                playerState?.apply {
                    // Forward steps 10000 but never past the duration, e.g. 55000 of 60000
                    // becomes 60000.
                    if (progress.value < duration.value) {
                        if (duration.value - progress.value < 10000) {
                            progress.value = duration.value.toLong()
                        } else {
                            progress.value = progress.value + 10000
                        }
                    }
                }
            }
            "com.zalnovik.learning.ACTION_DURATION" -> {
                val duration = intent.getLongExtra("params", 0)
                // duration is held as an Int, so toInt keeps only the low 32 bits of larger
                // values.
                playerState?.duration?.value = duration.toInt()
            }
            else -> {
                Timber.tag("PodcastReceiver").v("Received unknown action: $action")
            }
        }
    }
}
