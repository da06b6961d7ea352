package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.zalnovik.learning.login.LoginActivity

/**
 * Meant for the decor view; after the first SplashScreenView child it clears the decor view's
 * listener, so it runs once.
 */
class SplashScreenHierarchyListener(
    private val helper: LoginThemeBinder,
    private val activity: LoginActivity
) : ViewGroup.OnHierarchyChangeListener {
    /**
     * Called when a new child view is added to a parent view hierarchy.
     *
     * @param parent The parent view.
     * @param child The new child view.
     */
    override fun onChildViewAdded(parent: View?, child: View?) {
        // Once the splash screen view is attached, compute its insets and stop listening.
        if (child is SplashScreenView) {
            // Empty insets are the input, so the result holds only what the root view computes.
            val processedState = WindowInsets.Builder()
                .build()
            // Out parameter: computeSystemWindowInsets writes the locally applied insets into this
            // rect.
            val localInsets = Rect(
                Integer.MIN_VALUE,
                Integer.MIN_VALUE,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE
            )
            val windowInsets = child.rootView.computeSystemWindowInsets(
                processedState,
                localInsets
            )

            if (windowInsets === processedState) {
                localInsets.isEmpty
            }
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    /**
     * Called when a child view is removed from a parent view hierarchy.
     *
     * @param parent The parent view.
     * @param child The child view being removed.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) {
    }

}
