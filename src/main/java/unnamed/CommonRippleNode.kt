/*
 * Draws press ripples through pooled Android ripple host views, for a node that is also a ripple
 * owner. The first press creates a ripple container under the nearest view group of the current
 * view. Each press asks that container for this node's host view, starts a ripple there and keeps
 * the view in hostView. Drawing then pushes the size, color and pressed alpha into that view and
 * draws it onto the Android canvas. Disposing clears hostView, unlinks the view from the
 * container's two key/host maps and puts it back in the unused pool.
 */
package unnamed

import android.view.View
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleContainer
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.LocalView
import kotlin.math.roundToInt

internal class CommonRippleNode(
    interactionSource: EventHandler,
    bounded: Boolean,
    radius: Float,
    colorProducer: ColorSource,
    rippleAlphaProducer: TrainingHostAction,
) : AbstractRippleNode(interactionSource, bounded, radius, colorProducer, rippleAlphaProducer),
    RippleOwner {
    private var container: RippleContainer? = null
    private var hostView: RippleHostView? = null

    override fun disposeRipple() {
        val rippleContainer = container ?: return
        resetRipple()
        val hostMap = rippleContainer.rippleHostMap
        val rippleHostView = hostMap.hostsByKey[this] ?: return
        rippleHostView.disposeRipple()
        // This removes the reverse entry while the forward entry still exists to look it up;
        // removing them in the other order would leave the reverse entry behind.
        hostMap.hostsByKey[this]?.let { hostMap.keysByHost.remove(it) }
        hostMap.hostsByKey.remove(this)
        // the released host view goes back to the container's pool
        rippleContainer.unusedRippleHosts.add(rippleHostView)
    }

    override fun drawPress(spec: Interactions.DelayedSpec, position: Long, radius: Float) {
        val container = container ?: run {
            val view = CompositionLocalAccess.currentValueOf(this, LocalView) as View
            RippleContainerFactory.createContainer(RippleContainerFactory.findNearestViewGroup(view))
                .also { this.container = it }
        }
        val rippleHostView = container.getRippleHostView(this)
        // Host views take an integer radius, so 12.5f becomes 13.
        val resolvedRadius = radius.roundToInt()
        val color = colorProducer.invoke()
        // the alpha producer supplies the ripple alphas; a press draws with the pressed one
        val alpha = (rippleAlphaProducer.invoke() as RippleAlpha).pressedAlpha
        rippleHostView.addRipple(
            spec,
            bounded,
            position,
            resolvedRadius,
            color,
            alpha,
            onInvalidateRipple = {
                DrawInvalidation.invalidateDraw(this)
            },
        )
        hostView = rippleHostView
        DrawInvalidation.invalidateDraw(this)
    }

    override fun drawRipples(scope: DrawScope2) {
        val canvas = scope.drawContext().canvas()
        val rippleHostView = hostView ?: return
        val currentSize = size
        val color = colorProducer.invoke()
        val alpha = (rippleAlphaProducer.invoke() as RippleAlpha).pressedAlpha
        // These properties are set on every draw, so a changed size, color or alpha reaches the
        // host view before it draws.
        rippleHostView.setRippleProperties(currentSize, color, alpha)
        rippleHostView.draw(
            canvas.toAndroidCanvas(),
        )
    }

    override fun fadeOutRipple(spec: Interactions.DelayedSpec) {
        hostView?.removeRipple()
    }

    override fun resetRipple() {
        hostView = null
        DrawInvalidation.invalidateDraw(this)
    }
}
