package com.zalnovik.learning.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ReplacementSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.shell.CameraStandIn
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.mozilla.javascript.Context as RhinoContext
import org.mozilla.javascript.RhinoException
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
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

    /**
     * The start runs the app's services as a device would (the intents it starts them with reach them, in order) and
     * shows its notifications; the tests run the services they need themselves.
     */
    var runsServices = false

    private val services = LinkedHashMap<String, org.robolectric.android.controller.ServiceController<out android.app.Service>>()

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

    /** What the last step did besides what the screen shows (a tap on a disabled control), or null. */
    var note: String? = null
        private set

    /**
     * One step: `tap:TEXT`, `tapid:ID`, `type:ID_OR_LABEL=TEXT`, `enter:ID_OR_LABEL`, `camera:IMAGE_FILE`, `back`,
     * `wait:MILLIS`, `finger` (a finger on the fingerprint sensor answers the biometric prompt; `finger:unknown`, one
     * the sensor does not know), `link:URL` (a link tapped in another app), `notification:KEY=VALUE KEY=VALUE ...` (a tapped
     * push notification whose intent carries those extras: true / false and numbers as such), `pick:FILE` (the document
     * picker answers with FILE), `notify:TITLE` (the action TITLE of a notification shown, as its line lists it), `network:down` / `network:up`
     * (the device's network), `update:available` / `update:downloaded` (the Play Store's update, PlayUpdateStandIn).
     */
    fun step(step: String) {
        val s = step.trim().replace("{stub}", stubUrl)
        val verb = s.substringBefore(':')
        val arg = s.substringAfter(':', "")
        note = null
        val outside = outsideIntents.size
        when (verb) {
            "tap" -> onceShown { tapText(arg) }()
            "tapid" -> onceShown { findById(arg) }.let { if (it.isEnabled) { bringIntoView(it); it.performClick() } else disabled("#$arg")() }
            "type" -> onceShown { type(arg.substringBefore('='), arg.substringAfter('=')) }
            "enter" -> onceShown { enter(arg) }
            // The camera app asked for a picture takes FILE (CameraAppStandIn); else the CameraX preview sees it.
            "camera" -> CameraAppStandIn.waiting(this)?.let { CameraAppStandIn.takePicture(this, it, File(arg)) } ?: CameraStandIn.show(File(arg))
            "pick" -> DocumentPickerStandIn.pick(activity, outsideIntents, File(arg))
            "notify" -> tapNotificationAction(arg)
            "back" -> back()
            // The time passes for the app too (its delayed work runs, e.g. an options sheet closing after a tap).
            "wait" -> { Thread.sleep(arg.toLong()); ShadowLooper.idleMainLooper(arg.toLong(), java.util.concurrent.TimeUnit.MILLISECONDS) }
            "finger" -> FingerprintStandIn.touch(arg != "unknown")
            // The device loses its network or gets it back (the syncs waiting for it run then).
            "network" -> if (arg == "down") DeviceNetwork.down() else DeviceNetwork.up()
            // The Play Store offers an update (LoginActivity asks at its start; StartRun takes leading ones before it).
            "update" -> PlayUpdateStandIn.offer = arg
            "link" -> launch(Intent(Intent.ACTION_VIEW, Uri.parse(arg)).addCategory(Intent.CATEGORY_BROWSABLE))
            "notification" -> launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).apply {
                arg.split(' ').filter { it.isNotEmpty() }.map { it.substringBefore('=') to it.substringAfter('=') }.forEach { (k, v) ->
                    v.toBooleanStrictOrNull()?.let { putExtra(k, it) } ?: v.toIntOrNull()?.let { putExtra(k, it) } ?: putExtra(k, v)
                }
            })
            else -> throw IllegalArgumentException("unknown step: $step")
        }
        settle()
        // A screen outside the app (a browser, a system screen) that the step opened: the app shows no change for it.
        // (The permission prompt shows on the screen.)
        outsideIntents.drop(outside).filter { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }.forEach { note = listOfNotNull(note, "opened outside the app: ${it.action} ${it.dataString ?: ""}".trim()).joinToString("; ") }
    }

    /** The back key: a dialog or popup over the activity takes it (it closes), else the activity's back handling. */
    private fun back() {
        val top = root()
        if (top === activity.window.decorView) {
            (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            return
        }
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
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
            // State written outside a composition reaches the recomposer only once the global snapshot's changes are
            // sent; the manager that sends them runs on the main looper, which Robolectric resets between the tests of
            // a class: send them here (as compose-ui-test's idling does).
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper()
            // Robolectric draws no frames, and Compose lays changed content out in its view's draw pass (only a change
            // that reaches the root requests a layout): lay it out here as a frame would (as compose-ui-test's idling does).
            runCatching { views() }.getOrDefault(emptyList()).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            followStartedActivities()
            if (runsServices) { followStartedServices(); DeviceDownloads.run(); DeviceNetwork.tellNew() }
            runCatching { loadWebPages() }
            Thread.sleep(100)
            val now = runCatching { screen() }.getOrDefault("")
            if (now == last) same++ else same = 0
            last = now
        }
    }

    /** The system hands [intent] to the app's activity that the manifest names for it (a new one, on top). */
    private fun launch(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val name = app.packageManager.resolveActivity(intent.setPackage(app.packageName), 0)!!.activityInfo.name
        controllers += Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent.setClassName(app, name)).setup()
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

    /** The services the app started get their intents (created at the first); the ones it stopped are destroyed. */
    private fun followStartedServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent: Intent = app.nextStartedService ?: break
            // The app's own services (a library's, e.g. WorkManager's, run as its tests run them: not here).
            val name = intent.component?.className?.takeIf { it.startsWith("com.zalnovik.learning.") } ?: continue
            val service = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service::class.java), intent).create()
            }
            service.withIntent(intent).startCommand(0, services.size)
        }
        while (true) {
            val name = app.nextStoppedService?.component?.className ?: break
            services.remove(name)?.destroy()
        }
        services.entries.removeAll { (_, s) -> shadowOf(s.get()).isStoppedBySelf.also { if (it) s.destroy() } }
    }

    /** The app's notifications shown: title, text and their actions' titles. */
    private fun notifications(): List<android.app.Notification> =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)).allNotifications

    /** The user taps the action [title] of one of the app's notifications: its intent is sent. */
    private fun tapNotificationAction(title: String) {
        (notifications().flatMap { it.actions?.toList() ?: emptyList() }.lastOrNull { it.title.toString().equals(title, true) }
            ?: throw AssertionError("no notification shows the action \"$title\"")).actionIntent.send()
    }

    /** A dialog the app shows over the activity (it takes the taps and is what the screen shows). */
    private fun shownDialog(): android.app.Dialog? =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.window?.decorView?.isAttachedToWindow == true }

    /**
     * The windows shown, the activity's first: the dialogs and popups (a popup menu, a Compose popup) over it follow
     * in the order they opened.
     */
    private fun windows(): List<View> {
        val decor = activity.window.decorView
        val global = Class.forName("android.view.WindowManagerGlobal")
        val all = (global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>).filterIsInstance<View>()
        val at = all.indexOf(decor)
        if (at < 0) return listOfNotNull(decor, shownDialog()?.window?.decorView)
        return listOf(decor) + all.drop(at + 1).filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
    }

    /** A dialog shown takes the taps (a Compose sheet may add windows of its own over it); else the last window. */
    private fun root(): View = shownDialog()?.window?.decorView ?: windows().last()

    /** What the screen shows: one line per visible text, field, button or Compose node with text. */
    fun screen(): String {
        val root = root()
        val over = when {
            root === activity.window.decorView -> ""
            root === shownDialog()?.window?.decorView -> " dialog"
            else -> " popup"
        }
        val out = StringBuilder("[${activity.javaClass.simpleName}$over]\n")
        pendingPermissions()?.let { asked ->
            out.append("  prompt \"Allow ").append(asked.requestedPermissions.joinToString { it.substringAfterLast('.') })
                .append("?\"\n  button \"Allow\"\n  button \"Don't allow\"\n")
        }
        dump(root, out, "  ")
        if (runsServices) notifications().forEach { n ->
            out.append("  notification \"").append(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) ?: "")
                .append("\" \"").append(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) ?: "").append("\"")
                .append(n.actions?.joinToString("") { " [${it.title}]" } ?: "").append('\n')
        }
        return out.toString()
    }

    private fun dump(v: View, out: StringBuilder, indent: String) {
        if (v.visibility != View.VISIBLE) return
        val id = idName(v)
        val desc = v.contentDescription?.takeIf { it.isNotEmpty() }
        val enabled = if (v.isEnabled) "" else " disabled"
        when {
            v is ViewRootForTest -> dumpSemantics(v.semanticsOwner.unmergedRootSemanticsNode, out, indent)
            v is WebView -> dumpWebPage(v, out, indent)
            v is EditText -> out.append(indent).append("field").append(id).append(" \"").append(v.text)
                .append("\"").append(if (v.hint != null) " hint=\"${v.hint}\"" else "").append(icons(v)).append(enabled).append('\n')
            v is TextView && (v.text.isNotEmpty() || v.isClickable) -> out.append(indent)
                .append(if (v.isClickable) "button" else "text").append(id).append(" \"").append(v.text.ifEmpty { desc ?: "" }).append("\"")
                .append(if (v is Checkable) " checked=${v.isChecked}" else "").append(icons(v)).append(enabled).append('\n')
            v.isClickable && (id.isNotEmpty() || desc != null) && v !is ViewGroup -> out.append(indent).append("button").append(id)
                .append(if (desc != null) " \"$desc\"" else "").append(enabled).append('\n')
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), out, indent)
    }

    private fun icons(v: TextView) = spanIcons(v).joinToString("") { " [${it.first}]" }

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
            out.append(indent).append(kind).append(" \"").append(text ?: desc).append("\"")
                .append(if (c.contains(SemanticsProperties.Disabled)) " disabled" else "").append('\n')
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
        return views().firstOrNull { it.id == id } ?: scrollTo { views().firstOrNull { it.id == id } }
            ?: throw AssertionError("no view #$name on\n${screen()}")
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

    /** A node shows [text] as its text or as its content description (an icon's label). */
    private fun nodeShows(n: SemanticsNode, text: String): Boolean =
        nodeText(n).equals(text, true) ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ").equals(text, true)

    /**
     * The tap on what shows [text]: a view by its text or content description (a popup menu's item, a list's row),
     * a Compose node by its text or content description, the permission prompt's answers, a link or button of the
     * web page shown, a clickable span in a text view; a text that takes no tap works its row's one toggle. What lies
     * off the screen is scrolled to first, as a user scrolls its list to it. A disabled control takes no tap (the step
     * notes it).
     */
    private fun tapText(text: String): () -> Unit {
        pendingPermissions()?.let { asked ->
            if (text.equals("Allow", true) || text.equals("Don't allow", true)) return { answer(asked, text.equals("Allow", true)) }
        }
        return findTap(text) ?: scrollTo { findTap(text) } ?: throw AssertionError("nothing shows \"$text\" on\n${screen()}")
    }

    private fun findTap(text: String): (() -> Unit)? {
        val view = views().lastOrNull {
            it is TextView && it.text.toString().equals(text, true) || it.contentDescription?.toString().equals(text, true)
        }
        if (view != null) {
            var v: View? = view
            while (v != null && !v.isClickable && (v.parent as? AdapterView<*>) == null) v = v.parent as? View
            val target = v ?: rowToggle(view) ?: view
            val list = target.parent as? AdapterView<*>
            return when {
                !target.isEnabled || !view.isEnabled -> disabled(text)
                list != null -> {
                    { list.performItemClick(target, list.getPositionForView(target), list.getItemIdAtPosition(list.getPositionForView(target))) }
                }
                else -> {
                    bringIntoView(target)
                    ({ target.performClick() })
                }
            }
        }
        val node = semanticsNodes().lastOrNull { nodeShows(it, text) }
        if (node != null) {
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            val clickable = n ?: rowToggle(node) ?: node
            if (clickable.config.contains(SemanticsProperties.Disabled)) return disabled(text)
            bringIntoView(clickable)
            return { clickable.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: throw AssertionError("\"$text\" is not clickable") }
        }
        return webTap(text) ?: spanTap(text)
    }

    /** A clickable span showing [text] inside a text view (an inline link): its click, as a finger on it. */
    private fun spanTap(text: String): (() -> Unit)? {
        for (v in views().filterIsInstance<TextView>()) {
            val shown = v.text as? Spanned ?: continue
            val span = shown.getSpans(0, shown.length, ClickableSpan::class.java)
                .lastOrNull { shown.subSequence(shown.getSpanStart(it), shown.getSpanEnd(it)).toString().equals(text, true) }
                ?: spanIcons(v).lastOrNull { it.first.equals(text, true) }?.second ?: continue
            return { span.onClick(v) }
        }
        return null
    }

    /**
     * The clickable spans of [v] over no visible text, each by the name of the drawable that an image span (or the n-th
     * drawable of another replacement span) shows in its place: a task line's calendar icon is `calender`.
     */
    private fun spanIcons(v: TextView): List<Pair<String, ClickableSpan>> {
        val shown = v.text as? Spanned ?: return emptyList()
        return shown.getSpans(0, shown.length, ClickableSpan::class.java).sortedBy { shown.getSpanStart(it) }.mapNotNull { c ->
            val start = shown.getSpanStart(c)
            val image = shown.getSpans(start, shown.getSpanEnd(c), ReplacementSpan::class.java).firstOrNull()
            if (image == null || shown.subSequence(start, shown.getSpanEnd(c)).isNotBlank()) return@mapNotNull null
            val drawable = (image as? DynamicDrawableSpan)?.drawable ?: image.javaClass.declaredFields
                .filter { Drawable::class.java.isAssignableFrom(it.type) }.getOrNull(start - shown.getSpanStart(image))
                ?.let { it.isAccessible = true; it.get(image) as? Drawable }
            val id = drawable?.let { shadowOf(it).createdFromResId } ?: 0
            if (id == 0) null else v.resources.getResourceEntryName(id) to c
        }
    }

    /**
     * A text that takes no tap works its row's one toggle (switch or check box), as a finger on the row would: the
     * toggle of the nearest group (view group or Compose layout) around the text that holds any, if it holds just one.
     */
    private fun rowToggle(view: View): View? =
        generateSequence(view.parent as? ViewGroup) { it.parent as? ViewGroup }
            .map { row -> views(row).filterIsInstance<CompoundButton>() }.firstOrNull { it.isNotEmpty() }?.singleOrNull()

    private fun rowToggle(node: SemanticsNode): SemanticsNode? {
        val toggles = semanticsNodes().filter { it.config.contains(SemanticsProperties.ToggleableState) }
        return generateSequence(node.layoutInfo.parentInfo) { it.parentInfo }
            .map { row -> toggles.filter { t -> generateSequence(t.layoutInfo) { it.parentInfo }.any { it === row } } }
            .firstOrNull { it.isNotEmpty() }?.singleOrNull()
    }

    private fun disabled(text: String): () -> Unit = { note = "\"$text\" is disabled: the tap does nothing" }

    /** Scrolls the lists holding [view] so that it shows, as a user scrolls to it. */
    private fun bringIntoView(view: View) {
        val shown = Rect()
        if (view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height) return
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        settle(2_000)
    }

    /** Scrolls the nearest scrollable node holding [node] until the node lies within it, as a user scrolls to it. */
    private fun bringIntoView(node: SemanticsNode) {
        var container = node.parent
        while (container != null && container.config.getOrNull(SemanticsActions.ScrollBy) == null) container = container.parent
        if (container == null) return
        val inner = node.boundsInWindow
        val outer = container.boundsInWindow
        val dy = when {
            inner.top < outer.top -> inner.top - outer.top
            inner.bottom > outer.bottom -> minOf(inner.bottom - outer.bottom, inner.top - outer.top)
            else -> 0f
        }
        val dx = when {
            inner.left < outer.left -> inner.left - outer.left
            inner.right > outer.right -> minOf(inner.right - outer.right, inner.left - outer.left)
            else -> 0f
        }
        if (dx == 0f && dy == 0f) return
        container.config[SemanticsActions.ScrollBy].action!!(dx, dy)
        settle(2_000)
    }

    /**
     * Looks for what [find] finds through the screen's lists (views and Compose) as a user swipes through them: each
     * vertical list a screen at a time to its end and back, along the rows (horizontal lists) that each of its screens
     * brings in, each row to its end and back (a feed's cards past the first ones); then the rows left.
     */
    private fun <T> scrollTo(find: () -> T?): T? {
        val tried = HashSet<Any>()
        fun alongRows(): T? {
            while (true) {
                val row = scrollables().firstOrNull { it.horizontal && it.key !in tried } ?: return null
                tried += row.key
                swipeThrough(row, find)?.let { return it }
            }
        }
        while (true) {
            val list = scrollables().firstOrNull { !it.horizontal && it.key !in tried } ?: return alongRows()
            tried += list.key
            swipeThrough(list) { find() ?: alongRows() }?.let { return it }
        }
    }

    /** Scrolls [list] a screen at a time to its end and back, looking with [find] after each scroll. */
    private fun <T> swipeThrough(list: Scrollable, find: () -> T?): T? {
        for (direction in intArrayOf(1, -1)) {
            for (i in 0 until 30) {
                if (!list.scroll(direction)) break
                settle(2_000)
                find()?.let { return it }
            }
        }
        return null
    }

    /** A list; [key] tells it from the others (a row: its node or view and what it shows, as the lists reuse both). */
    private class Scrollable(val key: Any, val horizontal: Boolean, val scroll: (Int) -> Boolean)

    private fun scrollables(): List<Scrollable> {
        val lists = ArrayList<Scrollable>()
        for (v in views()) {
            if (v is ViewRootForTest) continue
            val vertical = v.canScrollVertically(1) || v.canScrollVertically(-1)
            // A row (a pager's pages) holding the field typed into is not swiped: the field's page, its focus and the
            // style bar shown for it would go.
            if (vertical || v.findFocus() !is EditText && (v.canScrollHorizontally(1) || v.canScrollHorizontally(-1))) {
                val key: Any = if (vertical) v else v to views(v).mapNotNull { (it as? TextView)?.text?.toString() }
                lists += Scrollable(key, !vertical) { d ->
                    val can = if (vertical) v.canScrollVertically(d) else v.canScrollHorizontally(d)
                    if (can) { if (vertical) v.scrollBy(0, d * v.height * 3 / 4) else v.scrollBy(d * v.width * 3 / 4, 0) }
                    can
                }
            }
        }
        for (n in semanticsNodes()) {
            val scrollBy = n.config.getOrNull(SemanticsActions.ScrollBy) ?: continue
            val vertical = n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
            val horizontal = n.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange)
            val range = vertical ?: horizontal ?: continue
            val key = if (vertical != null) "node ${n.id}" else "node ${n.id} " + subtreeTexts(n)
            lists += Scrollable(key, vertical == null) { d ->
                val can = canScroll(range, d)
                if (can) {
                    val size = n.boundsInWindow
                    val by = d * 0.75f * (if (vertical != null) size.height else size.width)
                    if (vertical != null) scrollBy.action!!(0f, by) else scrollBy.action!!(by, 0f)
                }
                can
            }
        }
        return lists
    }

    private fun subtreeTexts(n: SemanticsNode): List<String?> = listOf(nodeText(n)) + n.children.flatMap(::subtreeTexts)

    private fun canScroll(range: ScrollAxisRange, direction: Int): Boolean {
        val value = range.value()
        val forward = direction > 0 != range.reverseScrolling
        return if (forward) value < range.maxValue() else value > 0f
    }

    private fun type(target: String, text: String) {
        val id = activity.resources.getIdentifier(target, "id", activity.packageName)
        val field = views().firstOrNull { it.id == id && id != 0 }
        if (field is TextView) {
            field.requestFocus()
            field.text = text
            return
        }
        val node = composeField(target)
        if (node != null) {
            typedFields[target] = node.id
            node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            return
        }
        if (!webType(target, text)) throw AssertionError("no field \"$target\" on\n${screen()}")
    }

    /** The keyboard's done (or search, go...) key in the field [target]: a view by id, or a Compose field as [type] finds it. */
    private fun enter(target: String) {
        val id = activity.resources.getIdentifier(target, "id", activity.packageName)
        val field = views().firstOrNull { it.id == id && id != 0 }
        if (field is TextView) {
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
            return
        }
        val node = composeField(target) ?: throw AssertionError("no field \"$target\" on\n${screen()}")
        node.config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke()
            ?: throw AssertionError("the field \"$target\" has no keyboard action")
    }

    /** The Compose fields typed into, by the name the step gave (a placeholder goes once the field has text). */
    private val typedFields = HashMap<String, Int>()

    /** A Compose field shown with [target] as its text, its label or its placeholder, or typed into as [target]. */
    private fun composeField(target: String): SemanticsNode? = semanticsNodes().let { nodes ->
        nodes.firstOrNull {
            it.config.getOrNull(SemanticsActions.SetText) != null &&
                (nodeText(it).equals(target, true) || it.config.getOrNull(SemanticsProperties.EditableText) != null &&
                    (semanticsLabel(it).equals(target, true) || showsWithin(it, target)))
        } ?: nodes.firstOrNull { it.id == typedFields[target] && it.config.getOrNull(SemanticsActions.SetText) != null }
    }

    private fun semanticsLabel(n: SemanticsNode): String? =
        n.children.firstNotNullOfOrNull { nodeText(it) } ?: nodeText(n)

    private fun showsWithin(n: SemanticsNode, text: String): Boolean = n.children.any { nodeShows(it, text) || showsWithin(it, text) }

    // ---- the runtime permission prompt (a system screen over the app) ----

    private var answered: Any? = null

    private fun pendingPermissions(): org.robolectric.shadows.ShadowActivity.PermissionsRequest? =
        runCatching { shadowOf(activity).lastRequestedPermission }.getOrNull()?.takeIf { it !== answered }

    /** The user's answer to the prompt: the permissions are granted (or not), and the activity hears the result. */
    private fun answer(asked: org.robolectric.shadows.ShadowActivity.PermissionsRequest, allow: Boolean) {
        answered = asked
        val app = RuntimeEnvironment.getApplication()
        if (allow) shadowOf(app).grantPermissions(*asked.requestedPermissions) else shadowOf(app).denyPermissions(*asked.requestedPermissions)
        val results = IntArray(asked.requestedPermissions.size) {
            if (allow) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results)
    }

    // ---- web pages: Robolectric's WebView loads nothing, so the page its URL names is fetched and shown here ----

    private class WebPage(val loadedUrl: String?, val url: String, val doc: Document?, val error: String?) {
        val typed = HashMap<Element, String>()
        var scope: Scriptable? = null
    }

    private val webPages = HashMap<WebView, WebPage>()

    private class PageRequest(private val url: String, private val redirect: Boolean) : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = redirect
        override fun hasGesture() = !redirect
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /** Loads the page a shown web view was sent to (by the app's loadUrl) as the web view would, and tells its client. */
    private fun loadWebPages() {
        for (web in views().filterIsInstance<WebView>()) {
            val url = web.url ?: run { loadHtmlString(web); null } ?: continue
            if (url.startsWith("javascript:")) { runJavascriptUrl(web, url); continue }
            if (webPages[web]?.loadedUrl == url) continue
            webPages[web] = WebPage(url, url, null, null)
            navigate(web, url, null, redirect = false, fromApp = true)
        }
    }

    /** A page that the app hands the web view as an HTML string (loadData, loadDataWithBaseURL) is shown as it is. */
    private fun loadHtmlString(web: WebView) {
        val shadow = shadowOf(web)
        val withBase = shadow.lastLoadDataWithBaseURL
        val html = withBase?.data ?: shadow.lastLoadData?.data ?: return
        if (webPages[web]?.loadedUrl == html) return
        val base = withBase?.baseUrl ?: "about:blank"
        val page = WebPage(html, base, Jsoup.parse(html, base), null)
        webPages[web] = page
        runScripts(web, page)
        web.webViewClient.onPageFinished(web, base)
    }

    /**
     * The web view goes to [url] (a GET, or a POST of [form]), following the server's redirects; the app's web view
     * client may take over each address (shouldOverrideUrlLoading) and hears when the page has finished.
     */
    private fun navigate(web: WebView, start: String, form: Map<String, String>?, redirect: Boolean, fromApp: Boolean = false) {
        val client = web.webViewClient
        var url = start
        var post = form
        var isRedirect = redirect
        var asked = fromApp
        while (true) {
            // The app's own loadUrl and a form's POST are not offered to the client; a link and a redirect are.
            if (!asked && post == null && client.shouldOverrideUrlLoading(web, PageRequest(url, isRedirect))) return
            asked = false
            val page = try {
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.instanceFollowRedirects = false
                if (post != null) {
                    conn.requestMethod = "POST"
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    conn.outputStream.use { o ->
                        o.write(post!!.entries.joinToString("&") { (k, v) -> enc(k) + "=" + enc(v) }.toByteArray())
                    }
                }
                val code = conn.responseCode
                if (code in 300..399) {
                    // Resolved as an address, not a URL: a redirect to the app's own scheme (an SSO page's return)
                    // is offered to the client, which takes it over; java.net.URL knows no such protocol.
                    url = URI(url).resolve(conn.getHeaderField("Location")).toString()
                    post = null
                    isRedirect = true
                    continue
                }
                val body = (if (code >= 400) conn.errorStream else conn.inputStream)?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
                WebPage(webPages[web]?.loadedUrl ?: web.url, url, Jsoup.parse(body, url), null)
            } catch (e: Exception) {
                WebPage(webPages[web]?.loadedUrl ?: web.url, url, null, "the page could not be loaded: $e")
            }
            webPages[web] = page
            runScripts(web, page)
            client.onPageFinished(web, url)
            return
        }
    }

    // ---- page scripts: a page's inline scripts, its body's onload and a button's onclick run in Rhino, with the objects
    // that the app hands the page (addJavascriptInterface) and a document whose elements' text they read and write ----

    class PageDocument(private val doc: Document) {
        fun getElementById(id: String): PageElement? = doc.getElementById(id)?.let { PageElement(it) }
    }

    class PageElement(private val e: Element) {
        fun getTextContent(): String = e.text()
        fun setTextContent(text: String) { e.text(text) }
    }

    private fun runScripts(web: WebView, page: WebPage) {
        val doc = page.doc ?: return
        val scripts = doc.select("script:not([src])").map { it.data() } + listOfNotNull(doc.body().attr("onload").ifBlank { null })
        if (scripts.isEmpty()) return
        val cx = RhinoContext.enter()
        try {
            val scope = cx.initStandardObjects()
            ScriptableObject.putProperty(scope, "window", scope)
            ScriptableObject.putProperty(scope, "document", RhinoContext.javaToJS(PageDocument(doc), scope))
            val interfaces: Map<String, Any> = ReflectionHelpers.getField(shadowOf(web), "javascriptInterfaces")
            interfaces.forEach { (name, obj) -> ScriptableObject.putProperty(scope, name, RhinoContext.javaToJS(obj, scope)) }
            page.scope = scope
        } finally {
            RhinoContext.exit()
        }
        for (js in scripts) script(page) { c, scope -> c.evaluateString(scope, js, page.url, 1, null) }
        // The page's scripts from elsewhere are not fetched; YouTube's IFrame player API gets its stand-in.
        if (doc.select("script[src]").any { it.attr("src") == YouTubeIframeStandIn.API }) script(page) { c, scope ->
            ScriptableObject.putProperty(scope, "YouTubeIframeStandIn", RhinoContext.javaToJS(YouTubeIframeStandIn(doc), scope))
            c.evaluateString(scope, YouTubeIframeStandIn.SCRIPT, YouTubeIframeStandIn.API, 1, null)
        }
    }

    /** The `javascript:` address the app loads into a shown page (a call into the page's scripts) runs there, once. */
    private val ranJavascriptUrls = HashMap<WebView, String>()

    private fun runJavascriptUrl(web: WebView, url: String) {
        if (ranJavascriptUrls[web] === url) return
        ranJavascriptUrls[web] = url
        val page = webPages[web] ?: return
        script(page) { c, scope -> c.evaluateString(scope, url.removePrefix("javascript:"), page.url, 1, null) }
    }

    private fun script(page: WebPage, run: (RhinoContext, Scriptable) -> Unit) {
        val cx = RhinoContext.enter()
        try {
            cx.optimizationLevel = -1
            cx.wrapFactory.isJavaPrimitiveWrap = false
            run(cx, page.scope ?: return)
        } catch (e: RhinoException) {
            System.err.println("page script: ${e.message}")
        } finally {
            RhinoContext.exit()
        }
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun dumpWebPage(web: WebView, out: StringBuilder, indent: String) {
        val page = webPages[web] ?: return
        out.append(indent).append("page \"").append(page.url).append("\"\n")
        page.error?.let { out.append(indent).append("text \"").append(it).append("\"\n") }
        val doc = page.doc ?: return
        for (e in doc.body().select("h1,h2,h3,h4,h5,h6,p,li,label,a,button,input,textarea,select")) {
            when (e.tagName()) {
                "a" -> out.append(indent).append("link \"").append(e.text()).append("\"\n")
                "button" -> out.append(indent).append("button \"").append(e.text()).append("\"\n")
                "input", "textarea", "select" -> when (e.attr("type")) {
                    "hidden" -> {}
                    "submit", "button" -> out.append(indent).append("button \"").append(e.attr("value")).append("\"\n")
                    "password" -> out.append(indent).append("field \"").append(fieldName(e)).append("\" \"")
                        .append("•".repeat((page.typed[e] ?: "").length)).append("\"\n")
                    else -> out.append(indent).append("field \"").append(fieldName(e)).append("\" \"")
                        .append(page.typed[e] ?: e.attr("value")).append("\"\n")
                }
                else -> e.ownText().takeIf { it.isNotBlank() }?.let { out.append(indent).append("text \"").append(it).append("\"\n") }
            }
        }
    }

    /** A page's field by its label's text, else its name. */
    private fun fieldName(e: Element): String =
        e.parents().firstOrNull { it.tagName() == "label" }?.ownText()?.trim()?.takeIf { it.isNotEmpty() }
            ?: e.id().takeIf { it.isNotEmpty() }?.let { id -> e.ownerDocument()?.selectFirst("label[for=$id]")?.text() }
            ?: e.attr("name")

    private fun shownWebPages() = views().filterIsInstance<WebView>().mapNotNull { w -> webPages[w]?.takeIf { it.doc != null }?.let { w to it } }

    private fun webType(target: String, text: String): Boolean {
        for ((_, page) in shownWebPages()) {
            val field = page.doc!!.select("input,textarea").firstOrNull {
                it.attr("type") != "hidden" && (fieldName(it).equals(target, true) || it.attr("name").equals(target, true))
            } ?: continue
            page.typed[field] = text
            return true
        }
        return false
    }

    /** A user's tap on a page's link (the web view goes there) or its button (the button's form is sent). */
    private fun webTap(text: String): (() -> Unit)? {
        for ((web, page) in shownWebPages()) {
            val link = page.doc!!.select("a[href]").lastOrNull { it.text().equals(text, true) }
            if (link != null) return { navigate(web, link.absUrl("href"), null, redirect = false) }
            val button = page.doc.select("button,input[type=submit]").lastOrNull {
                (if (it.tagName() == "button") it.text() else it.attr("value")).equals(text, true)
            } ?: continue
            val onclick = button.attr("onclick")
            if (onclick.isNotBlank() && page.scope != null) return { script(page) { cx, scope -> cx.evaluateString(scope, onclick, page.url, 1, null) } }
            val form = button.parents().firstOrNull { it.tagName() == "form" } ?: return { }
            return {
                val fields = LinkedHashMap<String, String>()
                for (f in form.select("input[name],textarea[name],select[name]")) {
                    if (f.attr("type") in setOf("submit", "button")) continue
                    fields[f.attr("name")] = page.typed[f] ?: f.attr("value")
                }
                if (button.hasAttr("name")) fields[button.attr("name")] = button.attr("value")
                val action = form.absUrl("action").ifEmpty { page.url }
                if (form.attr("method").equals("post", true)) navigate(web, action, fields, redirect = false)
                else navigate(web, Uri.parse(action).buildUpon().apply { fields.forEach { (k, v) -> appendQueryParameter(k, v) } }.build().toString(), null, redirect = false)
            }
        }
        return null
    }

    /** Draws the window into a PNG (needs Robolectric's NATIVE graphics). */
    fun png(file: File) {
        val v = root()
        val bitmap = Bitmap.createBitmap(maxOf(v.width, 1), maxOf(v.height, 1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
