/*
 * Reads splash screen attributes from the login activity's current theme, then switches the
 * activity to the theme named by postSplashScreenTheme.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue

import androidx.core.splashscreen.R

import com.zalnovik.learning.login.LoginActivity

open class SplashScreenThemeHelper(val activity: LoginActivity) {
    open fun applySplashScreenTheme() {
        val typedValue = TypedValue()
        val currentTheme = activity.theme

        // The splash attributes are only resolved here; none of them is applied to the window
        currentTheme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)

        if (currentTheme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            currentTheme.getDrawable(typedValue.resourceId)
        }
        currentTheme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)

        // Apply post-splash screen theme
        applyPostSplashTheme(currentTheme, typedValue)
    }

    /**
     * The same TypedValue is overwritten here. Nothing changes when the attribute is missing or
     * resolves to resource id 0, and the current theme stays in place.
     */
    fun applyPostSplashTheme(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val postSplashThemeId = typedValue.resourceId
            if (postSplashThemeId != 0) {
                activity.setTheme(postSplashThemeId)
            }
        }
    }
}
