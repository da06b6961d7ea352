/*
 * Drives press and release ripples plus a separate hover or focus overlay from a stream of
 * interaction events collected once the node is attached. Press, release and cancel events go to
 * the subclass hooks drawPress and fadeOutRipple. Until onTimeUpdated has supplied a size and
 * radius, those events are queued and then replayed in arrival order. Every other event goes to an
 * InteractionIndicator overlay that is created on first use. Each draw paints the node's own
 * content, then the overlay, then the subclass ripples on top.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

abstract class AbstractRippleNode(
    private val interactionSource: EventHandler,
    private val bounded: Boolean,
    private val radiusDp: Float,
    private val colorProducer: ColorProducer,
    private val alphaProducer: TrainingHostAction
) : Modifier.Node(), InteractionNode, DrawNode, StreamEventListener {

    private var overlay: InteractionIndicator? = null
    /**
     * Stays false until the first onTimeUpdated call, because drawPress needs a real size and
     * radius; events that arrive earlier wait in pendingEvents.
     */
    private var hasSize = false
    private var radius = 0f
    private var size = 0L

    private val pendingEvents: MutableList<InteractionEvent> = mutableListOf()


    abstract fun fadeOutRipple(interaction: InteractionEvent.DelayedSpec)

    abstract fun drawRipples(drawScope: DrawScope2)

    abstract fun drawPress(
        interaction: InteractionEvent.DelayedSpec,
        size: Long,
        radius: Float
    )

    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * Stores the unpacked size and resolves the radius, then replays any queued events with these
     * values.
     */
    override fun onTimeUpdated(packedSize: Long) {
        hasSize = true
        val dp = NodeChainUtils.requireLayoutNode(this).density

        size = LongPacker.unpack(packedSize)


        // A NaN radiusDp asks for a radius derived from density, boundedness and size; any other
        // value is converted from dp to pixels.
        radius =
            if (radiusDp.isNaN())
                IntrinsicSizes.calculate(dp, bounded, size)
            else
                dp.dpToPx(radiusDp)


        pendingEvents.forEach {
            processInteraction(it)
        }
        // Clearing after the replay means a later size update cannot deliver the same queued press
        // twice.
        pendingEvents.clear()
    }

    fun processInteraction(interaction: InteractionEvent) {
        when (interaction) {
            is InteractionEvent.DelayedSpec -> {
                drawPress(interaction, size, radius)
            }

            is InteractionEvent.Release -> {
                fadeOutRipple(interaction.delayedSpec)
            }

            is InteractionEvent.Cancel -> {
                fadeOutRipple(interaction.delayedSpec)
            }
        }
    }

    /**
     * The overlay is drawn only after a non-ripple event has created it, and ripples go last so
     * they sit above it.
     */
    override fun draw(dw: DelegatingDrawScope) {
        dw.drawNodeChain()

        overlay?.drawIndication(dw, radius, colorProducer.produce())

        drawRipples(dw)
    }

    override fun onAttach() {
        coroutineScope.launch {
            interactionSource.events().collect { interaction ->
                when(interaction) {
                    is InteractionEvent -> {
                        if (hasSize) {
                            processInteraction(interaction)
                        } else {
                            pendingEvents.add(interaction)
                        }
                    }

                    else -> {
                        // Reuses the existing overlay if there is one; on first creation the draw
                        // is invalidated so the next frame includes it.
                        val indication = overlay ?: InteractionIndicator(
                            bounded,
                            alphaProducer
                        ).also {
                            NodeInvalidator.invalidateDraw(this@AbstractRippleNode)
                            overlay = it
                        }
                        indication.handleInteraction(interaction, this)
                    }
                }
            }
        }
    }
}
