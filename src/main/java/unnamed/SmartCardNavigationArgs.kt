package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The card pager's arguments (smartCardNavigationFragment in graph_smartcard_navigation): graphId, the graph whose
 * SmartCardPagerViewModel holds the cards (navLxpPathwayDetail, navLxpJourney); multiNavParentGraphId, handed on to the
 * pages; navigationSource, the screen that opened it (for analytics).
 */
data class SmartCardNavigationArgs(
    val graphId: Int,
    val multiNavParentGraphId: Int = 0,
    val navigationSource: String = "NONE"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SmartCardNavigationArgs {
            bundle.setClassLoader(SmartCardNavigationArgs::class.java.classLoader)
            if (!bundle.containsKey("graphId")) {
                throw IllegalArgumentException("Required argument \"graphId\" is missing and does not have an android:defaultValue")
            }
            return SmartCardNavigationArgs(
                graphId = bundle.getInt("graphId"),
                multiNavParentGraphId = bundle.getInt("multiNavParentGraphId", 0),
                navigationSource = bundle.getString("navigationSource") ?: "NONE"
            )
        }
    }
}
