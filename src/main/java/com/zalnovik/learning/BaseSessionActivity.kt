package com.zalnovik.learning

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the activities that run inside a signed-in session (MainActivity, the course player).
 * Training commands and dialogs receive it as their host.
 */
abstract class BaseSessionActivity : AppCompatActivity() {

    /**
     * True once the session was reported expired; cleared when the user continues the session.
     */
    var isSessionExpired: Boolean = false
        private set

    open fun updateSession(isExpired: Boolean) {
        isSessionExpired = isExpired
    }

    companion object {
        const val flags: Int = 8
    }
}
