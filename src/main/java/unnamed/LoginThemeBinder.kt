package unnamed

import android.util.TypedValue
import android.view.ViewGroup
import com.zalnovik.learning.login.LoginActivity

class LoginThemeBinder(activity: LoginActivity) : SplashScreenThemeHelper(activity) {
    /**
     * Built once per binder, so repeated calls register the same instance. A ViewGroup holds one
     * hierarchy listener, so this replaces any earlier one.
     */
    private val hierarchyListener = SplashScreenHierarchyListener(this, activity)
    override fun applySplashScreenTheme() {
        activity.run {
            applyPostSplashTheme(theme, TypedValue())
            // Registra el listener de jerarquía en la vista decor de la ventana.
            (window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
        }
    }
}
