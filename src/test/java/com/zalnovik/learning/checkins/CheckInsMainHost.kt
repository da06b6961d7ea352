package com.zalnovik.learning.checkins

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import org.robolectric.Robolectric
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/**
 * The check-ins screens that set the main screen's toolbar title need MainActivity as their host. Its first tab
 * (LXP home) is not in the build yet, so fragments whose classes are missing come up as empty fragments here;
 * the test then opens the check-ins graph the way the Me menu's "checkIns" route does (R.id.navigationCheckIns).
 */
object CheckInsMainHost {

    fun open(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try {
                    super.instantiate(classLoader, className)
                } catch (e: Fragment.InstantiationException) {
                    Fragment()
                }
        }
        controller.setup()
        activity.navController.navigate(R.id.navigationCheckIns)
        Screens.settle(300)
        return activity
    }

    /** Visible view texts and the texts of the Compose nodes, one a line. */
    fun screen(activity: Activity): String {
        val out = StringBuilder(Screens.texts(activity))
        nodes(activity).forEach { n -> text(n)?.let { out.append("compose \"").append(it).append("\"\n") } }
        return out.toString()
    }

    fun waitFor(activity: Activity, text: String, millis: Long = 30_000): String {
        val end = System.currentTimeMillis() + millis
        var s = screen(activity)
        while (!s.contains(text) && System.currentTimeMillis() < end) {
            // Compose recomposes on Choreographer frames, which run only as the looper's clock moves on.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            layOut(activity)
            Thread.sleep(20)
            s = screen(activity)
        }
        if (!s.contains(text)) throw AssertionError("\"$text\" not shown:\n$s")
        return s
    }

    /** Measures and lays out the window again (what a frame's traversal does for views that asked for it). */
    private fun layOut(activity: Activity) {
        val d = activity.window.decorView
        d.measure(
            View.MeasureSpec.makeMeasureSpec(d.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(d.height, View.MeasureSpec.EXACTLY)
        )
        d.layout(d.left, d.top, d.right, d.bottom)
        fun walk(v: View) {
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(d)
    }

    /** Runs the main looper, its clock moving on, for about [millis]. */
    fun settle(activity: Activity, millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            layOut(activity)
            Thread.sleep(20)
        }
    }

    /** Settles until [condition] holds; fails, showing the screen, after [millis]. */
    fun waitUntil(activity: Activity, what: String, millis: Long = 40_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what:\n" + screen(activity))
            settle(activity, 100)
        }
    }

    /** Types into the first editable Compose field. */
    fun typeInCompose(activity: Activity, text: String) {
        val node = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    /** Taps the Compose node showing [text] (or its clickable parent). */
    fun tapCompose(activity: Activity, text: String) {
        var n: SemanticsNode? = nodes(activity).last { text(it) == text }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!()
    }

    /** Every Compose node with its configuration (for failure messages). */
    fun tree(activity: Activity): String =
        nodes(activity).joinToString("\n") { "${it.id} ${it.boundsInRoot} ${it.config}" }

    private fun text(n: SemanticsNode): String? =
        n.config.getOrNull(SemanticsProperties.EditableText)?.text
            ?: n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val acc = ArrayList<SemanticsNode>()
        fun walkNode(n: SemanticsNode) { acc += n; n.children.forEach(::walkNode) }
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest) walkNode(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return acc
    }
}
