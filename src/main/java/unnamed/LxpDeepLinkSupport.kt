package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration

/*
 * What handleDeepLink and shouldShowReportingBanner (LxpCardUtils) ask of the shell and the
 * galaxy configuration.
 */

/**
 * Links to the LXP host found in card content. None is routed inside the LXP screens here: the
 * answer is (handled = false, feature disabled = false), so the link goes to MainActivity's
 * deep-link handling.
 */
fun NavigationHelper.handleLmsInAppDeepLinks(uri: Uri, navController: NavController, context: Context): Pair<Boolean, Boolean> =
    Pair(false, false)

/**
 * Opens MainActivity again with the given extras (a deep link), optionally as a new task.
 */
fun MainActivity.openWithBundle(extras: Bundle, clearHistory: Boolean, isDeeplink: Boolean) {
    val intent = Intent(this, MainActivity::class.java).putExtras(extras)
    if (clearHistory) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    else intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
    if (isDeeplink) handleExtras(extras, false, true) else startActivity(intent)
}

/**
 * True when the organization lets users report content (its permission list names it).
 */
fun GalaxyConfiguration.getBRReportingContent(): Boolean = permissions?.contains("REPORT_CONTENT") == true
