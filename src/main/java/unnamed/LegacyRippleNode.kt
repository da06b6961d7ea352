package unnamed

import android.view.ViewGroup
import androidx.compose.material.ripple.RippleContainer
import androidx.compose.material.ripple.RippleHostView
import kotlin.math.roundToInt

@Deprecated("Replaced by the new RippleNode implementation")
internal class LegacyRippleNode(
    bounded: Boolean,
    radius: Float,
    color: ReadableState<Color2>,
    rippleAlpha: ReadableState<RippleAlphaValues>,
    container: ViewGroup,
) : RippleIndicationBase(bounded, rippleAlpha),
    LifecycleCallbacks,
    HostViewOwner {

    /**
     * Whether the ripple emitted by this node is bounded to the size of the layout.
     */
    private val bounded: Boolean = bounded

    /**
     * The radius to use for the ripple. If NaN, the ripple radius will be calculated based on the
     * size of the layout.
     */
    private val radius: Float = radius

    /**
     * The color to use for the ripple.
     */
    private val color: ReadableState<Color2> = color

    /**
     * The alpha values of the ripple.
     */
    private val rippleAlpha: ReadableState<RippleAlphaValues> = rippleAlpha

    /**
     * The container from which the [RippleContainer] is obtained.
     */
    private val container: ViewGroup = container

    /**
     * The current [RippleContainer]. This is created lazily when it is first needed.
     */
    private var rippleContainer: RippleContainer? = null

    /**
     * The current [RippleHostView] that we have created.
     */
    private val hostView: MutableState<RippleHostView?> = mutableStateOf(null)

    /**
     * Read while drawing, so that changing it makes the ripple draw again.
     */
    private val isEnabled: MutableState<Boolean> = mutableStateOf(true)

    /**
     * The size of the drawn layout, updated on each draw.
     */
    private var rippleSize: Long = 0L

    /**
     * The resolved radius of the ripple in pixels, updated on each draw.
     */
    private var rippleRadius: Int = -1

    // Handed to the host view; flips the state read in draw so that the ripple is redrawn.
    private val callback: () -> Unit = {
        isEnabled.value = !isEnabled.value
    }

    /**
     * The size and radius are recorded on each draw because onEnter passes them to the host view.
     * Before the first draw, onEnter sends size 0 and radius -1.
     */
    override fun draw(dw: DelegatingDrawScope) {
        val canvasDrawScope = dw.scope
        rippleSize = canvasDrawScope.size
        rippleRadius = when {
            // A NaN radius means the radius is derived from the layout size. Otherwise the given
            // value is converted to whole pixels.
            radius.isNaN() -> RippleRadius.calculate(dw, bounded, canvasDrawScope.size).roundToInt()
            else -> canvasDrawScope.roundToPx(radius)
        }
        val colorValue = color.value.packedValue
        val pressAlpha = rippleAlpha.value.pressedAlpha

        dw.drawNodeChain()
        val drawRadius = when {
            radius.isNaN() -> RippleRadius.calculate(
                dw,
                isBounded,
                canvasDrawScope.size
            )
            else -> dw.toPx(radius)
        }
        stateLayer.drawStateLayer(dw, drawRadius, colorValue)
        val hostCanvas = canvasDrawScope.drawContext.canvas
        // This read subscribes the draw to isEnabled, so the host view's callback flipping it
        // causes a redraw.
        isEnabled.value
        // The host view exists only between onEnter and clearHostView. Otherwise only the state
        // layer is drawn.
        hostView.value?.let {
            it.`setRippleProperties-07v42R4`(canvasDrawScope.size, colorValue, pressAlpha)
            it.draw(hostCanvas.toAndroidCanvas())
        }
    }

    override fun onDispose() {
        // clearHostView runs first so that later draws stop using the view. Then both map
        // directions are cleared, and the view goes back to the container's d collection. Nothing
        // happens if the container was never obtained.
        rippleContainer?.let { rippleContainer ->
            clearHostView()
            val hostMap = rippleContainer.e
            val view = hostMap.hostViewByKey[this]
            if (view != null) {
                view.c()
                val hostViews = hostMap.hostViewByKey
                val currentView = hostViews[this]
                if (currentView != null) {
                    hostMap.keyByHostView.remove(currentView)
                }
                hostViews.remove(this)
                rippleContainer.d.add(view)
            }
        }
    }

    override fun onDestroy() {
        // This does the same release as onDispose.
        rippleContainer?.let { rippleContainer ->
            clearHostView()
            val hostMap = rippleContainer.e
            val view = hostMap.hostViewByKey[this]
            if (view != null) {
                view.c()
                val hostViews = hostMap.hostViewByKey
                val currentView = hostViews[this]
                if (currentView != null) {
                    hostMap.keyByHostView.remove(currentView)
                }
                hostViews.remove(this)
                rippleContainer.d.add(view)
            }
        }
    }

    override fun onReset() {
    }

    override fun onEnter(delayedSpec: Interactions.DelayedSpec) {
        // The container is obtained on the first press and reused after that.
        val rippleContainer = this.rippleContainer ?: ViewGroupUtils.obtainRippleContainer(container).also {
            rippleContainer = it
        }
        val rippleHostView = rippleContainer.a(this)
        rippleHostView.b(
            delayedSpec,
            bounded,
            rippleSize,
            rippleRadius,
            color.value.packedValue,
            rippleAlpha.value.pressedAlpha,
            callback
        )
        // Setting this state makes the draw pick up the new host view.
        hostView.value = rippleHostView
    }

    override fun onExit(delayedSpec: Interactions.DelayedSpec) {
        hostView.value?.d()
    }


    override fun clearHostView() {
        hostView.value = null
    }

}
