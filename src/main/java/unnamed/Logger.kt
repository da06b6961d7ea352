package unnamed

import timber.log.Timber

/** The app's debug log line (ToolbarHeaderUtil and others). Written from its callers: a message, tagged or not, through Timber. */
object Logger {
    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }

    /** The tag of the next line (FetchPerspectivesCoroutine, ValidateDatesForTasksLambda), then a debug or verbose line. */
    fun setTag(tag: String) {
        Timber.tag(tag)
    }

    fun tag(tag: String) = setTag(tag)

    fun d(message: String) = Timber.d(message)

    fun v(message: String) = Timber.v(message)

    fun w(message: String) = Timber.w(message)
}
