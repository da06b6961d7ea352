package unnamed

import timber.log.Timber

/** The app's debug log line (ToolbarHeaderUtil and others). Written from its callers: one message, through Timber. */
object Logger {
    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }
}
