package unnamed

import android.os.Bundle

/**
 * A login screen to open: its destination id and its arguments (ShowLoginUsernameRoute).
 */
interface NavigationTarget {
    fun getFragmentId(): Int

    fun getArguments(): Bundle
}
