package unnamed

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import javax.inject.Inject

/**
 * Opens web pages in a Custom Tab (the browser shown inside the app).
 */
class CustomTabsLauncherUiUtil @Inject constructor() {

    fun open(context: Context, url: String) {
        CustomTabsIntent.Builder().setShowTitle(true).build().launchUrl(context, Uri.parse(url))
    }
}
