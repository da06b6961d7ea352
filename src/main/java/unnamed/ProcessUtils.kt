/*
 * Builds ProcessInfo records either from given values or from the running processes that share
 * this app's uid.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

object ProcessUtils {

    /**
     * Records built here are never marked as the default process. importance is 0 unless a value
     * is given.
     */
    fun buildProcessInfo(pid: Int, importance: Int = 0, processName: String): ProcessInfo {
        return ProcessInfo.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setIsDefaultProcess(false)
            .build()
    }


    fun getSameUidProcesses(context: Context): ArrayList<ProcessInfo> {
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName
        // A missing or wrong-typed service becomes null, and the function then returns an empty
        // list.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val runningAppProcesses =
            activityManager?.runningAppProcesses.orEmpty().filterNotNull().filter { it.uid == uid }
        val processList = arrayListOf<ProcessInfo>()

        runningAppProcesses.forEach { appProcess ->
            val processInfo = ProcessInfo.builder()
                .setProcessName(appProcess.processName)
                .setPid(appProcess.pid)
                .setImportance(appProcess.importance)
                .setIsDefaultProcess(appProcess.processName == processName)
                .build()
            processList.add(processInfo)
        }

        return processList
    }
}
