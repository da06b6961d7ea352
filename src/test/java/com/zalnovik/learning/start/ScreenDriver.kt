package com.zalnovik.learning.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zalnovik.learning.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.cancellation.CancellationException

/**
 * Drives the app under Robolectric as a person would: starts LoginActivity, follows the activities it starts,
 * takes steps (tap a text or a view id, type into a field, press enter, go back) and reads what the screen shows
 * (views and Compose semantics).
 */
class ScreenDriver(private val stubUrl: String) {
    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
            throw CancellationException("infinite animations are off under Robolectric")
    }

    private val controllers = ArrayList<ActivityController<out Activity>>()

    val activity: Activity get() = controllers.last().get()

    /** Intents for screens outside the app (a browser tab, a system prompt) that the app started, oldest first. */
    val outsideIntents = ArrayList<Intent>()

    /** Starts LoginActivity, with [intent] when the program is started by one (e.g. a VIEW intent on a link). */
    @OptIn(InternalComposeUiApi::class)
    fun start(intent: Intent? = null): ScreenDriver {
        // Robolectric runs vsync at once (asking for a frame moves the clock to it), so Compose work that asks for a
        // frame on every frame (an infinite animation, a Popup's position polling while a sheet or menu shows) kept
        // idleMainLooper busy for ever. As compose-ui-test does, the windows' recomposers cancel infinite operations.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
        controllers += Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        settle()
        return this
    }

    /**
     * One step: `tap:TEXT`, `tapid:ID`, `type:ID_OR_LABEL=TEXT`, `enter:ID`, `back`, `wait:MILLIS`, `finger` (a finger on
     * the fingerprint sensor answers the biometric prompt; `finger:unknown`, one the sensor does not know).
     */
    fun step(step: String) {
        val s = step.trim().replace("{stub}", stubUrl)
        val verb = s.substringBefore(':')
        val arg = s.substringAfter(':', "")
        when (verb) {
            "tap" -> onceShown { tapText(arg) }
            "tapid" -> onceShown { findById(arg) }.performClick()
            "type" -> onceShown { type(arg.substringBefore('='), arg.substringAfter('=')) }
            "enter" -> (onceShown { findById(arg) } as TextView).onEditorAction(EditorInfo.IME_ACTION_DONE)
            "back" -> (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            "wait" -> Thread.sleep(arg.toLong())
            "finger" -> FingerprintStandIn.touch(arg != "unknown")
            else -> throw IllegalArgumentException("unknown step: $step")
        }
        settle()
    }

    /** Runs [find] once what it looks for shows: the app may still wait for the stand-in (slow machines), up to 30 s. */
    private fun <T> onceShown(find: () -> T): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            try {
                return find()
            } catch (e: AssertionError) {
                if (System.currentTimeMillis() > end) throw e
                settle(1_000)
            }
        }
    }

    /** Runs the main looper until the screen has stayed the same for half a second (at most [maxMillis]). */
    fun settle(maxMillis: Long = 10_000) {
        val end = System.currentTimeMillis() + maxMillis
        var last = ""
        var same = 0
        while (System.currentTimeMillis() < end && same < 5) {
            ShadowLooper.idleMainLooper()
            // Robolectric draws no frames, and Compose lays changed content out in its view's draw pass (only a change
            // that reaches the root requests a layout): lay it out here as a frame would (as compose-ui-test's idling does).
            runCatching { views() }.getOrDefault(emptyList()).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            followStartedActivities()
            Thread.sleep(100)
            val now = runCatching { screen() }.getOrDefault("")
            if (now == last) same++ else same = 0
            last = now
        }
    }

    private fun followStartedActivities() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent: Intent = shadowOf(app).nextStartedActivity ?: break
            // A system screen (e.g. the runtime permission prompt) names no app activity: nothing to start here.
            val name = intent.component?.className
            if (name == null) { outsideIntents += intent; continue }
            val cls = Class.forName(name).asSubclass(Activity::class.java)
            controllers += Robolectric.buildActivity(cls, intent).setup()
        }
        while (controllers.size > 1 && controllers.last().get().isFinishing) {
            controllers.removeAt(controllers.size - 1).destroy()
        }
        if (controllers.size > 1 && controllers[controllers.size - 2].get().isFinishing) {
            controllers.removeAt(controllers.size - 2).destroy()
        }
    }

    /** A dialog the app shows over the activity (it takes the taps and is what the screen shows). */
    private fun shownDialog(): android.app.Dialog? =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.window?.decorView?.isAttachedToWindow == true }

    private fun root(): View = shownDialog()?.window?.decorView ?: activity.window.decorView

    /** What the screen shows: one line per visible text, field, button or Compose node with text. */
    fun screen(): String {
        val out = StringBuilder("[${activity.javaClass.simpleName}${if (shownDialog() != null) " dialog" else ""}]\n")
        dump(root(), out, "  ")
        return out.toString()
    }

    private fun dump(v: View, out: StringBuilder, indent: String) {
        if (v.visibility != View.VISIBLE) return
        val id = idName(v)
        when {
            v is ViewRootForTest -> dumpSemantics(v.semanticsOwner.unmergedRootSemanticsNode, out, indent)
            v is EditText -> out.append(indent).append("field").append(id).append(" \"").append(v.text)
                .append("\"").append(if (v.hint != null) " hint=\"${v.hint}\"" else "").append('\n')
            v is TextView && (v.text.isNotEmpty() || v.isClickable) -> out.append(indent)
                .append(if (v.isClickable) "button" else "text").append(id).append(" \"").append(v.text).append("\"")
                .append(if (v is Checkable) " checked=${v.isChecked}" else "").append('\n')
            v.isClickable && id.isNotEmpty() && v !is ViewGroup -> out.append(indent).append("button").append(id).append('\n')
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), out, indent)
    }

    private fun dumpSemantics(node: SemanticsNode, out: StringBuilder, indent: String) {
        val c = node.config
        val text = (c.getOrNull(SemanticsProperties.EditableText)?.text
            ?: c.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text })
        val desc = c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        if (text != null || desc != null) {
            val kind = when {
                c.getOrNull(SemanticsProperties.EditableText) != null -> "field"
                c.getOrNull(SemanticsActions.OnClick) != null -> "button"
                else -> "text"
            }
            out.append(indent).append(kind).append(" \"").append(text ?: desc).append("\"").append('\n')
        }
        node.children.forEach { dumpSemantics(it, out, indent) }
    }

    private fun idName(v: View): String =
        if (v.id == View.NO_ID) "" else "#" + runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("${v.id}")

    private fun views(v: View = root(), acc: MutableList<View> = ArrayList()): List<View> {
        if (v.visibility == View.VISIBLE) {
            acc += v
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), acc)
        }
        return acc
    }

    private fun findById(name: String): View {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        return views().firstOrNull { it.id == id } ?: throw AssertionError("no view #$name on\n${screen()}")
    }

    private fun semanticsNodes(): List<SemanticsNode> {
        val acc = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { acc += n; n.children.forEach(::walk) }
        views().filterIsInstance<ViewRootForTest>().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return acc
    }

    private fun nodeText(n: SemanticsNode): String? =
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            ?: n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")

    private fun tapText(text: String) {
        val view = views().lastOrNull { it is TextView && it.text.toString().equals(text, true) }
        if (view != null) {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            (v ?: view).performClick()
            return
        }
        val node = semanticsNodes().lastOrNull { nodeText(it).equals(text, true) }
            ?: throw AssertionError("nothing shows \"$text\" on\n${screen()}")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        val action = (n ?: node).config.getOrNull(SemanticsActions.OnClick)?.action
            ?: throw AssertionError("\"$text\" is not clickable")
        action()
    }

    private fun type(target: String, text: String) {
        val id = activity.resources.getIdentifier(target, "id", activity.packageName)
        val field = views().firstOrNull { it.id == id && id != 0 }
        if (field is TextView) {
            field.requestFocus()
            field.text = text
            return
        }
        val node = semanticsNodes().firstOrNull {
            it.config.getOrNull(SemanticsActions.SetText) != null &&
                (nodeText(it).equals(target, true) || it.config.getOrNull(SemanticsProperties.EditableText) != null &&
                    semanticsLabel(it).equals(target, true))
        } ?: throw AssertionError("no field \"$target\" on\n${screen()}")
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    private fun semanticsLabel(n: SemanticsNode): String? =
        n.children.firstNotNullOfOrNull { nodeText(it) } ?: nodeText(n)

    /** Draws the window into a PNG (needs Robolectric's NATIVE graphics). */
    fun png(file: File) {
        val v = root()
        val bitmap = Bitmap.createBitmap(maxOf(v.width, 1), maxOf(v.height, 1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
