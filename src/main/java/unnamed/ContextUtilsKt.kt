/*
 * Extension helpers on Context for pixel conversion, connectivity checks, app file locations,
 * hiding the keyboard and short toasts. runWhenOnline and checkNetworkOrToast both rely on
 * isNetworkAvailable, and when it reports false they show the same offline string through
 * showToast. getProcessName looks for the current pid in the running processes list.
 */
@file:JvmName("ContextUtilsKt")

package unnamed

import timber.log.Timber

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Environment
import android.os.Process
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import java.io.File

/**
 * Scales by display density and adds 0.5 before truncating, so positive results round half up: 5
 * dp at density 1.5 gives 7.5 + 0.5 = 8.0, so 8 px.
 */
fun Context.dpToPx(dp: Int): Int {
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}

fun Context.runWhenOnline(callBack: () -> Unit) {
    if (isNetworkAvailable()) {
        callBack.invoke()
    } else {
        showToast(R.string.you_re_currently_offline)
    }
}

/**
 * Scans the running processes for an entry whose pid equals this process id. A null list is
 * treated as empty, and if nothing matches, the fallback after the loop is returned.
 */
fun LearningApp.getProcessName(): String {
    val currentProcessId: Int = Process.myPid()
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (processInfo in manager.runningAppProcesses ?: emptyList()) {
        if (processInfo.pid == currentProcessId) {
            return processInfo.processName
        }
    }
    return ""
}

/**
 * The directory is app-specific external storage. getExternalFilesDir may return null, and then
 * java.io.File treats fileName alone as the path.
 */
fun Context.getDownloadsFile(fileName: String) =
    File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)

fun Context.getTrainingFile(trainingId: String) = File(filesDir, trainingId)

/**
 * Returns true only when the active network has both the internet and validated capabilities and
 * uses a Wi-Fi, cellular or VPN transport. If capabilities are missing or lack either capability,
 * it falls back to the deprecated NetworkInfo.isConnected, and the trailing elvis turns a null
 * from that branch into false.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager: ConnectivityManager? =
        getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    val networkCapabilities: NetworkCapabilities? =
        connectivityManager?.run {
            getNetworkCapabilities(activeNetwork)
        }

    return if (networkCapabilities != null &&
        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    ) {
        networkCapabilities.run {
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    // Device connected to Wifi
                    true
                }

                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    // Device connected to Cellular (LTE, 4G, 5g,...)
                    true
                }

                hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                    // Device connected to VPN
                    true
                }

                else -> {
                    false
                }
            }
        }
    } else {
        Timber.v("hasInternetConnection networkCapabilities is null")
        @Suppress("DEPRECATION")
        val activeNetworkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
        activeNetworkInfo?.isConnected
    } ?: false
}

fun Context.hideKeyboard() {
    try {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The cast needs an Activity. For any other Context it throws, the empty catch absorbs the
        // exception, and nothing is hidden.
        inputMethodManager.hideSoftInputFromWindow((this as Activity).currentFocus?.windowToken, 0)
    } catch (e: Exception) {

    }
}

fun Context.checkNetworkOrToast() : Boolean {
    val isNetworkAvailable = isNetworkAvailable()
    if(isNetworkAvailable.not()){
        showToast(R.string.you_re_currently_offline)
    }
    return isNetworkAvailable
}

fun Context.showToast(@StringRes resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
