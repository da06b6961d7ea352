/*
 * Opens MenuHostActivity on the main navigation graph at a chosen start destination and drives its
 * Compose screens through their semantics trees. open and tap end with settle, so posted work
 * lands before the caller checks the screen; tags, text and tap all search the node list that
 * nodes builds from each Compose root in the window.
 */
package com.zalnovik.learning.menu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.zalnovik.learning.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Opens the app's main graph in a bare host at [startGraph] (MainActivity's first tab is not in the
 * build yet), and reads/taps the Compose cards by their test tags.
 */
object MenuScreens {

    fun open(startGraph: Int): MenuHostActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MenuHostActivity::class.java)
        val activity = Robolectric.buildActivity(MenuHostActivity::class.java, intent).setup().get()
        val nav = activity.navController
        // The start destination is changed on the inflated graph before setGraph, so navigation
        // begins at startGraph rather than the graph's own start.
        nav.setGraph(nav.navInflater.inflate(R.navigation.graph_main).apply { setStartDestination(startGraph) }, null)
        settle()
        return activity
    }

    fun settle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        // A do-while, so the looper idles at least once even for 0 millis; the short sleeps let
        // other threads post their results between idles.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun views(v: View, acc: MutableList<View> = ArrayList()): List<View> {
        acc += v
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), acc)
        return acc
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val acc = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { acc += n; n.children.forEach(::walk) }
        // Walks the unmerged tree of each Compose root found among the window's views, so a tag on
        // a child merged into its parent is still found.
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return acc
    }

    fun tags(activity: Activity): Set<String> =
        nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.toSet()

    /** The text of the Compose node tagged [tag] (with its merged children's). */
    fun text(activity: Activity, tag: String): String? =
        nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            ?.let { n -> (listOf(n) + n.children).firstNotNullOfOrNull { c -> c.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } } }

    fun tap(activity: Activity, tag: String) {
        var n: SemanticsNode? = nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // The tagged node may not be clickable itself, so this climbs to the nearest ancestor with
        // a click action; first() throws when no node has the tag, and checkNotNull fails when no
        // ancestor has a click.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        checkNotNull(n?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "$tag has no click" }.invoke()
        settle()
    }
}
