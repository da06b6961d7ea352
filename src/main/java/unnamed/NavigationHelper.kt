package unnamed

import android.content.Context
import androidx.annotation.IdRes
import androidx.navigation.NavController
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
/**
 * Helper class for navigation operations to reduce code duplication
 */
class NavigationHelper @Inject constructor() {

    companion object {

        /**
         * Pops each known navigation graph from the back stack.
         * Errors are logged and not rethrown.
         * @param navController The navigation controller whose back stack is cleared.
         */
        fun clearNavGraphs(navController: NavController) {
            // The ids are tried in turn. An exception from one skips the rest and is logged, not
            // rethrown.
            try {
                setOf(
                    R.id.navLXPHome,
                    R.id.navLXPGlobalSearch,
                    R.id.navGalaxyMyLearnings,
                    R.id.navDiscover,
                    R.id.navMoreMenu,
                    R.id.navHome,
                    R.id.navSearchModern,
                    R.id.navLearnings
                ).forEach { id ->
                    navController.popBackStack(id, false)
                }
                Timber.d("Could not find an appropriate navigation graph to clear")
            } catch (e: Exception) {
                Timber.e(e, "Error clearing navigation graph: ${e.message}")
            }
        }

        /**
         * Gets the second segment of a path
         * @param path The path to extract the segment from
         * @return The second segment or null if it doesn't exist
         */
        fun getSecondSegment(path: String): String? {
            // "/a/b/c" gives "b". "a//b" gives "b", because empty segments are dropped. "/a" and
            // "" give null.
            val segments = path
                .split("/")
                .filter { it.isNotEmpty() } // Filter out empty segments caused by leading '/'
            return if (segments.isEmpty()) null else segments.getOrNull(1)
        }

        /**
         * Selects a bottom navigation item by its ID in the MainActivity.
         *
         * @param context The context in which the MainActivity is located.
         * @param itemId The ID of the bottom navigation item to select.
         */
        fun selectBottomNavItem(context: Context, @IdRes itemId: Int) {
            (context as? MainActivity)?.let {
                it.binding.apply {
                    bottomNavigation.selectedItemId = itemId
                }
            } ?: run {
                // Any other context, including a wrapper around a MainActivity, is only logged.
                Timber.w("Context is not MainActivity, cannot update bottom navigation")
            }
        }
    }
}
