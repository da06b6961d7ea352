/*
 * Hosts dialog content in a compose view. Unless usesDefaultSize is set, it measures that content
 * no larger than the screen and resizes the window to the first child's measured size after each
 * layout. g caps both measure specs at the screen size in pixels, and f then copies the child's
 * measured width and height into window.setLayout, so the sizes f uses come from the latest g
 * pass. createsCompositionOnAttach decides whether composition starts on attach, and a invokes
 * whatever function content currently holds.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.Window
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Compose view that hosts dialog content and, unless default sizing is used, sizes its
 * window to the measured content, bounded by the screen size.
 */
class DialogContentLayout(context: Context, val window: Window) : AbstractComposeView(context) {
    var usesDefaultSize = false
    var createsCompositionOnAttach = false
    val content = Oe.h(JY.a)

    override fun a(composer: y00, changed: Int) {
        val restartComposer = composer.o(1735448596)
        if ((((if (restartComposer.k(this)) 4 else 2) or changed) and 3) == 2 && restartComposer.r()) {
            restartComposer.x()
        } else {
            @Suppress("UNCHECKED_CAST")
            (content.value as Function2<Any?, Any?, Any?>).invoke(restartComposer, 0)
        }
        val scope = restartComposer.V()
        if (scope != null) {
            // Recomposes this content when the scope is invalidated
            scope.d = { nextComposer: Any?, _: Any? ->
                a(nextComposer as y00, kI0.c(1))
            }
        }
    }

    override fun f(left: Int, top: Int, right: Int, bottom: Int, changed: Boolean) {
        super.f(left, top, right, bottom, changed)
        if (!usesDefaultSize) {
            // With no child yet it returns early and leaves the window size as it was.
            val child = getChildAt(0) ?: return
            val measuredWidth = child.measuredWidth
            val measuredHeight = child.measuredHeight
            window.setLayout(measuredWidth, measuredHeight)
        }
    }

    override fun g(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (usesDefaultSize) {
            super.g(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Caps the width at screenWidthDp times density, rounded and passed as an AT_MOST
            // bound; for example, 411 dp at density 2.625 gives 1078.875, which rounds to 1079 px.
            val density = context.resources.displayMetrics.density
            val maxWidthSpec = View.MeasureSpec.makeMeasureSpec(
                Math.round(context.resources.configuration.screenWidthDp * density),
                View.MeasureSpec.AT_MOST
            )
            val heightDensity = context.resources.displayMetrics.density
            super.g(
                maxWidthSpec,
                View.MeasureSpec.makeMeasureSpec(
                    Math.round(context.resources.configuration.screenHeightDp * heightDensity),
                    View.MeasureSpec.AT_MOST
                )
            )
        }
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = createsCompositionOnAttach
}
