/*
 * Turns results for request code 100 into one boolean per requested permission and passes them to
 * permissionCallback. Results for other request codes are ignored.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Bundle

/**
 * A retained fragment that receives permission request results and forwards them to a callback.
 */
class PermissionFragment : androidx.fragment.app.Fragment() {
    var permissionCallback: ((BooleanArray) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance keeps this fragment object, and the callback it holds, across
        // configuration changes of the host activity.
        retainInstance = true
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 100) {
            return
        }
        val results = BooleanArray(permissions.size)
        for (i in results.indices) {
            // getOrNull counts a missing grant result, as when grantResults is shorter than
            // permissions, as not granted.
            results[i] = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
        }
        permissionCallback?.let { it(results) }
    }
}
