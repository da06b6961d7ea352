/*
 * A modifier node that positions a popup window relative to the node it is attached to. Layout
 * coordinates go into anchorSizeState. getAnchorOffset derives the anchor offset from them, and
 * updatePopupPosition adds the provider's offset to it to move the popup, or dismisses it.
 * updatePopupPosition runs inside observeReads. Each draw signals updateChannel, and a loop
 * started in onAttach then refreshes the popup after the next frame. density and anchorView are
 * looked up once and cached.
 */
package unnamed

import android.view.View
import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

// Two packed NaN floats, marking an offset that is not specified.
private const val UNSPECIFIED_OFFSET = 9205357640488583168L

internal class PopupAnchorNode(
    var offsetProvider: SizeProvider,
    var onPositionChanged: SizeChange?,
    var elevation: Float,
    var focusable: Boolean,
    var pivotPosition: Long,
    var offsetX: Float,
    var offsetY: Float,
    var clippingEnabled: Boolean,
    var popupFactory: PopupFactory
) : Modifier.Node(), FocusTarget, LayoutAwareNode, SemanticsNode, ObserverNode {
    var anchorView: View? = null
    /**
     * neverEqualPolicy makes each write notify readers, even when the same coordinates object is
     * written again.
     */
    val anchorSizeState = mutableStateOf<MeasureScope2?>(null, neverEqualPolicy())
    var density: DensityScope? = null
    var popupWindow: PopupWindowWrapper? = null
    var lazyAnchorSize: ReadableState<PackedOffset>? = null
    var anchorSize: IntSizeValue? = null
    var updateChannel: Channel<Unit>? = null

    var popupOffset: Long = UNSPECIFIED_OFFSET

    /**
     * The loop waits for the first draw signal before refreshing. After that, each signal causes
     * at most one refresh, made only while a popup exists.
     */
    override fun onAttach() {
        observeAnchorSize()
        updateChannel = Channel()
        coroutineScope.launch {
            updateChannel?.receive()
            while (true) {
                if (popupWindow != null) {
                    // Wait for the next frame before refreshing the popup.
                    frameClock(coroutineContext).withFrame(FrameCallback(NoOpLongConsumer))
                    popupWindow?.refresh()
                }
                updateChannel?.receive()
            }
        }
    }

    override fun onDetach() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    override fun onLayoutCoordinates(coordinates: NodeCoordinates) {
        anchorSizeState.value = coordinates
    }

    fun getAnchorOffset(): Long {
        if (lazyAnchorSize == null) {
            // The derived state is created once and reused. It yields the unspecified marker until
            // coordinates have arrived.
            lazyAnchorSize = derivedState {
                val sizePx = anchorSizeState.value ?: return@derivedState PackedOffset(UNSPECIFIED_OFFSET)
                val offset = sizePx.toOffset(0L)
                PackedOffset(offset)
            }
        }
        return lazyAnchorSize?.value?.packedValue ?: UNSPECIFIED_OFFSET
    }

    fun showPopup() {
        // Any earlier popup is dismissed before a new one is created, so at most one window is
        // held.
        popupWindow?.dismiss()
        val view = anchorView ?: findAnchorView(this)
        anchorView = view
        val density = this.density ?: NodeChainUtils.requireLayoutNode(this).density
        this.density = density
        popupWindow = popupFactory.create(
            anchorView = view,
            focusable = focusable,
            pivotPosition = pivotPosition,
            offsetX = offsetX,
            offsetY = offsetY,
            clippingEnabled = clippingEnabled,
            density = density,
            elevation = elevation
        )
        notifyPositionChanged()
    }

    fun updatePopupPosition() {
        val density = this.density ?: NodeChainUtils.requireLayoutNode(this).density
        this.density = density
        val offsetPx = offsetProvider.invoke(density).packedValue
        // The popup is placed only when both the provider offset and the anchor offset are
        // specified. Otherwise the offset resets and the window is dropped.
        if (PackedValueUtils.isSpecified(offsetPx) && PackedValueUtils.isSpecified(getAnchorOffset())) {
            popupOffset = PackedOffset.add(getAnchorOffset(), offsetPx)
            if (popupWindow == null) {
                // The first specified position creates the popup lazily; later calls only move it.
                showPopup()
            }
            popupWindow?.updatePosition(popupOffset, UNSPECIFIED_OFFSET, elevation)
            notifyPositionChanged()
        } else {
            popupOffset = UNSPECIFIED_OFFSET
            popupWindow?.dismiss()
            popupWindow = null
        }
    }

    fun notifyPositionChanged() {
        val popup = popupWindow ?: return
        val density = this.density ?: return
        // The callback fires only when the popup's anchor size differs from the last size
        // reported, and the new size is then stored to suppress repeats.
        if (!IntSizeValue.isEqual(popup.anchorSize(), anchorSize)) {
            onPositionChanged?.invoke(DpSizeValue(density.sizeToDp(toSize(popup.anchorSize()))))
            anchorSize = IntSizeValue(popup.anchorSize())
        }
    }

    override fun observeAnchorSize() {
        // updatePopupPosition reads anchorSizeState through getAnchorOffset inside this block,
        // which links position updates to layout changes.
        observeReads {
            updatePopupPosition()
        }
    }

    override fun applySemantics(scope: SemanticsScope) {
        scope.setValue(PopupOffsetKey) {
            PackedOffset(popupOffset)
        }
    }

    override fun onDrawContent(scope: DelegatingDrawScope) {
        scope.drawNodeChain()
        // Channel() is a rendezvous channel, so trySend succeeds only while the loop is waiting in
        // receive. Draws that happen during a refresh are dropped rather than queued.
        updateChannel?.trySend(Unit)
    }
}
