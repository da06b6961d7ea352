/*
 * Decides whether the current process is the app's default one by comparing its name with
 * applicationInfo.processName. getProcessName tries three sources in turn: a provider on API 28+,
 * then reflection on ActivityThread.currentProcessName, then a scan of ActivityManager's running
 * processes for the current pid.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.work.a

object ProcessUtils2{
    private val TAG: String = Logger.tagWithPrefix("ProcessUtils")

    private fun getProcessName(context: Context): String? {
        // On API 28+ the provider's answer is returned as is, with no fallback.
        if (Build.VERSION.SDK_INT >= 28) {
            return ProcessNameProvider.currentProcessName()
        }

        // Try using ActivityThread and reflection.
        try {
            val classLoader = WorkController::class.java.classLoader
            val activityThreadClass = Class.forName("android.app.ActivityThread", false, classLoader)
            val declaredMethod = activityThreadClass.getDeclaredMethod("currentProcessName")
            declaredMethod.isAccessible = true
            // A null result throws here and is caught below, so control falls through to the
            // ActivityManager lookup.
            val result = declaredMethod.invoke(null)!!
            if (result is String) {
                return result
            }
        } catch (throwable: Throwable) {
            Logger.logger()
        }

        // Try using the ActivityManager
        var processName: String? = null
        val myPid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = manager.runningAppProcesses
        if (runningAppProcesses != null) {
            val runningAppProcessInfo = runningAppProcesses.firstOrNull {
                it.pid == myPid
            }
            if (runningAppProcessInfo != null) processName = runningAppProcessInfo.processName
        }
        // Stays null when the process list is null or has no entry for this pid.
        return processName
    }

    fun isDefaultProcess(context: Context, configuration: a): Boolean {

        // Exact string equality, so a named secondary process such as "pkg:remote" is not the
        // default.
        return getProcessName(context) == context.applicationInfo.processName
    }
}
