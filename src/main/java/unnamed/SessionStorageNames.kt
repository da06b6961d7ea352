/*
 * Builds two storage file names once, when the object is first used, from the name of the current
 * process. Because the name is Base64-encoded into both file names, each process gets its own
 * settings and data files.
 */
package unnamed

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Base64

object SessionStorageNames {
    val SETTINGS_FILE_NAME: String
    val DATA_FILE_NAME: String

    init {
        // API 33 and up ask Process directly, API 28 to 32 use Application with a compatibility
        // fallback, and older versions rely only on the fallback, with an empty string when no
        // name is found.
        val currentProcessName: String =

        if (Build.VERSION.SDK_INT >= 33)
            Process.myProcessName()
        else if (Build.VERSION.SDK_INT >= 28)
            Application.getProcessName()
                ?: ProcessNameCompat.processName()
                ?: ""
        else ProcessNameCompat.processName() ?: ""
        // Flags 10 = URL_SAFE | NO_WRAP
        val outputBytes = Base64.encodeToString(
            currentProcessName.encodeToByteArray(),
            10
        )
        SETTINGS_FILE_NAME = "firebase_session_${outputBytes}_settings"
        DATA_FILE_NAME     = "firebase_session_${outputBytes}_data"
    }
}
