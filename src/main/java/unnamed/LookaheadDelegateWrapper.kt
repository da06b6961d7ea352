/*
 * Keeps the lookahead measure result, position and alignment lines for a measure scope, and
 * delegates density, font scale, layout direction and tree navigation to that scope.
 * applyMeasureResult must store a result first, because getMeasureResult throws while none exists
 * and first placement needs it. Placement runs through placeAt: it records the position, notifies
 * the node's measure-pass delegate, and, unless placing is shallow, places the children.
 * sumPositionUntil walks outward through wrappedBy scopes, adding up their offsets.
 */
package unnamed

abstract class LookaheadDelegateWrapper(
    @JvmField val wrapper: MeasureScope2
) : LookaheadIterator(), MeasurableNode {

    @JvmField
    var alignmentLines: LinkedHashMap<Any?, Any?>? = null

    @JvmField
    var measureResult: MeasureResult2? = null

    @JvmField
    var position: Long = 0L

    /**
     * A coordinates view over this delegate, built once and returned by every getCoordinates call.
     */
    @JvmField
    val lookaheadLayoutCoordinates: LayoutCoordinatesWrapper = LayoutCoordinatesWrapper(this)

    @JvmField
    val pendingLines: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    companion object {

        @JvmStatic
        fun applyMeasureResult(wrapper: LookaheadDelegateWrapper, measureResult: MeasureResult2?) {
            val measure = measureResult

            var v1: LinkedHashMap<Any?, Any?>?

            if (measure != null) {
                // The size is reported first, so it updates even when the result object is
                // unchanged; a null result reports a size of 0.
                wrapper.sizeMeasured(PackedSize.of(measure.width, measure.height))
            } else {
                wrapper.sizeMeasured(0L)
            }

            // Alignment lines are compared only when a new, non-null result arrives.
            if (wrapper.measureResult != measureResult && measureResult != null) {
                v1 = wrapper.alignmentLines

                // The copy runs only when either side has lines and the two maps differ, so two
                // empty maps skip the invalidation.
                if (((v1 != null && v1.isNotEmpty()) || measureResult.alignmentLines.isNotEmpty()) &&
                    measureResult.alignmentLines != v1
                ) {
                    // The measure-pass delegate's alignment lines are invalidated whenever the
                    // cached copy is about to change.
                    var v4 = wrapper.wrapper.layoutNode.layoutState.measurePassDelegate!!
                    v4.alignmentLines.invalidate()
                    v1 = wrapper.alignmentLines
                    if (v1 == null) {
                        v1 = LinkedHashMap()
                        wrapper.alignmentLines = v1
                    }
                    // The cached map is created once, then cleared and refilled in place rather
                    // than replaced.
                    v1.clear()
                    v1.putAll(measureResult.alignmentLines)
                }
            }

            // The result is stored even when null, so hasMeasureResult becomes false after a null
            // result.
            wrapper.measureResult = measureResult
        }
    }

    override fun getMeasureResult(): MeasureResult2 {
        return measureResult ?: throw IllegalStateException("LookaheadDelegate has not been measured yet when measureResult is requested.")
    }

    override fun hasMeasureResult(): Boolean = measureResult != null

    override fun getWrappedLookahead(): LookaheadIterator? = wrapper.wrapped?.getLookaheadDelegate()

    override fun getWrappedByLookahead(): LookaheadIterator? = wrapper.wrappedBy?.getLookaheadDelegate()

    override fun getValue(): Any? = wrapper.getValue()

    override fun isLookingAhead(): Boolean  = true

    override fun getDensity(): Float = wrapper.getDensity()

    override fun getFontScale(): Float = wrapper.getFontScale()

    override fun getLayoutDirection(): LayoutDirection2 = wrapper.layoutNode.layoutDirection

    override fun getCoordinates(): LayoutCoordinatesInfo {
        return lookaheadLayoutCoordinates
    }

    override fun getPosition(): Long = position

    override fun replace() {
        // Re-placement reuses the stored position, with a z-index of zero and no layer block.
        placeAt(position, 0.0f, null)
    }

    /**
     * Places the children of the current measure result.
     */
    open fun placeLookahead() {
        getMeasureResult().placeChildren()
    }

    override fun placeAt(position: Long, zIndex: Float, layerBlock: ((GraphicsLayerScope2) -> Unit)?) {
        updatePosition(position)
        // Shallow placing records the position but skips placing the children.
        if (isShallowPlacing) return
        placeLookahead()
    }

    fun updatePosition(new: Long) {
        // Only a real position change notifies the measure-pass delegate and invalidates the
        // scope; placing at the same offset skips both.
        if (!IntOffsets.equals(this.position, new)) {
            position = new
            val wrapper = this.wrapper
            val layoutNodeLayoutDelegate = wrapper.layoutNode.layoutState.measurePassDelegate
            layoutNodeLayoutDelegate?.onPositionChanged()
            LookaheadIterator.invalidate(wrapper)
        }
        // Until the first placement, a PlaceableResult is captured each time, and getMeasureResult
        // throws if no result has been applied yet.
        if (!isPlaced) {
            capturePlacement(PlaceableResult(getMeasureResult(), this))
        }
    }

    fun sumPositionUntil(stop: LookaheadDelegateWrapper, includeInlineTransform: Boolean): Long {
        var total = 0L

        var current: LookaheadDelegateWrapper = this
        // stop must be reachable through wrappedBy links; otherwise the non-null assertions throw
        // once the outermost scope is passed.
        while (current != stop) {
            // An offset is left out only when the delegate is placed in lookahead and
            // includeInlineTransform is true.
            if (!current.isPlacedLookahead || !includeInlineTransform) {
                total = IntOffsets.plus(total, current.position)
            }

            val wrap = current.wrapper.wrappedBy!!
            current = wrap.getLookaheadDelegate()!!
        }

        return total
    }

    override fun getLayoutNode(): LayoutNode2 = wrapper.layoutNode
}
