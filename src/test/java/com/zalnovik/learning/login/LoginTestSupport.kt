package com.zalnovik.learning.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AlertDialog
import com.zalnovik.learning.start.ScreenDriver
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * What the login tests share: the app's sign-in screens are driven with [ScreenDriver]; the activity a sign-in
 * opens at its end (MainActivity, LoginMessageActivity) is only looked for, not started, so the tests do not depend
 * on the screens of other parts.
 */
object LoginTestSupport {

    /** Runs [action] and waits (main looper and network) for the activity it starts; null when none does. */
    fun startedActivityAfter(action: () -> Unit, timeoutMillis: Long = 30_000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        action()
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The button showing [text] in the dialog on screen. */
    fun dialogButton(text: String): View {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)
            .mapNotNull { dialog.getButton(it) }
            .first { it.text.toString() == text }
    }

    /**
     * Taps the Compose node showing [text] without letting the driver follow the activity it starts (for
     * [startedActivityAfter]).
     */
    fun composeTap(driver: ScreenDriver, text: String) {
        val nodes = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { nodes += n; n.children.forEach(::walk) }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        views(driver.activity.window.decorView).filterIsInstance<ViewRootForTest>().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        var node: SemanticsNode? = nodes.lastOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.equals(text, true)
        } ?: throw AssertionError("nothing shows \"$text\" on\n${driver.screen()}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
    }

    fun view(driver: ScreenDriver, name: String): View {
        val activity: Activity = driver.activity
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        return (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id)) ?: activity.findViewById(id)
    }

    /**
     * Signs in on the stand-in's SSO page as a browser would (its form), and gives the page the sign-in ends on
     * (the one carrying the request id of the session it made).
     */
    fun ssoSignIn(stubUrl: String, corp: String, username: String, password: String): String {
        val connection = URL(stubUrl + "sso/login").openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        val form = listOf("corp" to corp, "username" to username, "password" to password)
            .joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        connection.outputStream.use { it.write(form.toByteArray()) }
        check(connection.responseCode in 300..399) { "SSO sign-in refused: ${connection.responseCode}" }
        return connection.getHeaderField("Location")
    }

    /** What the stand-in recorded (login-message actions, sessions ...). */
    fun records(stubUrl: String): String = URL(stubUrl + "_stub/records").readText()
}
