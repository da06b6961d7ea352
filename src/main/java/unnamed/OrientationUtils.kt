package unnamed

import android.app.Activity
import android.content.pm.ActivityInfo
import com.zalnovik.learning.R

/**
 * Screen orientation of the activity's usual screens: free on tablets, portrait on phones.
 */
object OrientationUtils {
    @JvmStatic
    fun resetOrientation(activity: Activity) {
        activity.requestedOrientation =
            if (activity.resources.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
