/*
 * Wraps a layout modifier in the measure-and-place chain and, when its node is an approach node,
 * runs a separate approach measurement after the lookahead one. The inner ApproachMeasurePass
 * handles the lookahead pass: it measures the modifier against the wrapped node's lookahead
 * delegate, records the constraints in lookaheadConstraints and caches alignment lines. The outer
 * measure then reuses those constraints when isLookahead is set, asks the ApproachDelegate's node
 * for an approach result and decides whether a re-measure is required. Placement reads that
 * decision to tell the wrapped node whether it may place at its lookahead offset, then resets that
 * flag. Intrinsic queries go to the approach node when a delegate exists and to the plain modifier
 * otherwise.
 */
package unnamed

class ApproachLayoutWrapper(bw: BottomSheetState?, modifier: LayoutModifier) : MeasureScope2(bw) {
    var modifier: LayoutModifier
    /**
     * Created only when the layout node has a lookahead root, or later by ensureLookaheadDelegate;
     * the paths that dereference it with !! assume a lookahead pass exists.
     */
    var approachMeasurable: ApproachMeasurePass? = null
    var approachDelegate: ApproachDelegate? = null
    /**
     * Set by ApproachMeasurePass.measure; the outer measure requires it whenever isLookahead is
     * true.
     */
    var lookaheadConstraints: Constraints2? = null

    init {
        this.modifier = modifier
        // bw must be non-null here, or the !! throws.
        val bw2 = bw!!.lookaheadRoot
        this.approachMeasurable = if (bw2 != null) ApproachMeasurePass() else null
        // The delegate exists only when node().d has the 512 bit set, and the modifier is then
        // cast to ApproachLayoutModifierNode.
        this.approachDelegate = if ((modifier.node().d and 512) != 0)
            ApproachDelegate(this, modifier as ApproachLayoutModifierNode)
        else
            null
    }

    override fun tailNode(): androidx.compose.ui.d.c {
        return this.modifier.node()
    }

    override fun lookaheadDelegate(): LookaheadDelegateWrapper? {
        return this.approachMeasurable
    }

    override fun measure(j: Long): Placeable {
        var constraints = j
        // During a lookahead-marked pass the constraints passed in are replaced by those recorded
        // by the lookahead pass, so ApproachMeasurePass.measure must have run first or this
        // throws.
        if (this.isLookahead) {
            val constraints2 = this.lookaheadConstraints
            if (constraints2 != null) {
                constraints = constraints2.value
            } else {
                throw IllegalArgumentException("Lookahead constraints cannot be null in approach pass.")
            }
        }
        setMeasurementConstraints(constraints)
        val delegate = approachDelegate
        val layoutResult: MeasureResult = if (delegate != null) {
            val approachLayoutModifierNode = delegate.node
            val lookaheadResult = delegate.coordinator.approachMeasurable!!.measureResult()
            lookaheadResult.width
            lookaheadResult.height
            val inProgress = approachLayoutModifierNode.isMeasurementApproachInProgress()
            val constraints3 = this.lookaheadConstraints
            // A re-measure is skipped only when the node reports no approach in progress and the
            // current constraints equal the lookahead ones; e.g. not in progress with equal
            // constraints gives false, while any difference or a null lookaheadConstraints gives
            // true.
            delegate.measureRequired = !(!inProgress && constraints3 != null && constraints == constraints3.value)
            if (!delegate.measureRequired) {
                // With no re-measure needed, the wrapped node is marked as lookahead only for the
                // duration of approachMeasure; the flag is cleared right after that call.
                wrapped!!.isLookahead = true
            }
            wrapped!!
            var approachResult: MeasureResult = approachLayoutModifierNode.approachMeasure()
            wrapped!!.isLookahead = false
            val sizeMatches = approachResult.width == approachMeasurable!!.width &&
                approachResult.height == approachMeasurable!!.height
            if (!delegate.measureRequired) {
                val wrappedSize = wrapped!!.measuredSize
                val wrappedLookahead: LookaheadDelegateWrapper? = wrapped!!.lookaheadDelegate()
                val lookaheadSize = if (wrappedLookahead != null) {
                    IntSizeUtils(LongPacker.pack(wrappedLookahead.width, wrappedLookahead.height))
                } else {
                    null
                }
                // When the wrapped node kept its lookahead size but the approach result differs
                // from this node's lookahead size, the result is wrapped so it reports the
                // lookahead width and height while still placing children and exposing lines
                // through the approach result.
                if (IntSizeUtils.equalsBoxed(wrappedSize, lookaheadSize) && !sizeMatches) {
                    approachResult = ApproachMeasureResult(approachResult, this)
                }
            }
            approachResult
        } else {
            // Without an approach node this is a plain modifier measure against the wrapped node.
            modifier.measure(this, wrapped!!, constraints)
        }
        setMeasureResult(layoutResult)
        onMeasured()
        return this
    }

    /**
     * The delegate is recomputed only when the modifier instance differs; an existing one is
     * reused with the new node swapped in, so its measureRequired value carries over, and the
     * modifier field is always reassigned.
     */
    fun updateModifier(modifier: LayoutModifier) {
        var delegate: ApproachDelegate?
        if (modifier != this.modifier) {
            if ((modifier.node().d and 512) != 0) {
                val approachLayoutModifierNode = modifier as ApproachLayoutModifierNode
                delegate = approachDelegate
                if (delegate != null) {
                    delegate.node = approachLayoutModifierNode
                } else {
                    delegate = ApproachDelegate(this, approachLayoutModifierNode)
                }
                this.approachDelegate = delegate
            } else {
                this.approachDelegate = null
            }
        }
        this.modifier = modifier
    }

    override fun ensureLookaheadDelegate() {
        if (this.approachMeasurable == null) {
            this.approachMeasurable = ApproachMeasurePass()
        }
    }

    /**
     * Each intrinsic query goes through the approach node when a delegate exists, passing the
     * delegate as scope, and otherwise through the modifier with this wrapper as scope.
     */
    override fun minIntrinsicWidth(i: Int): Int {
        val delegate = approachDelegate
        return if (delegate != null) {
            delegate.node.approachMinIntrinsicWidth(delegate, wrapped!!, i)
        } else {
            modifier.minIntrinsicWidth(this, wrapped!!, i)
        }
    }

    override fun maxIntrinsicHeight(i: Int): Int {
        val delegate = approachDelegate
        return if (delegate != null) {
            delegate.node.approachMaxIntrinsicHeight(delegate, wrapped!!, i)
        } else {
            modifier.maxIntrinsicHeight(this, wrapped!!, i)
        }
    }

    override fun minIntrinsicHeight(i: Int): Int {
        val delegate = approachDelegate
        return if (delegate != null) {
            delegate.node.approachMinIntrinsicHeight(delegate, wrapped!!, i)
        } else {
            modifier.minIntrinsicHeight(this, wrapped!!, i)
        }
    }

    override fun maxIntrinsicWidth(i: Int): Int {
        val delegate = approachDelegate
        return if (delegate != null) {
            delegate.node.approachMaxIntrinsicWidth(delegate, wrapped!!, i)
        } else {
            modifier.maxIntrinsicWidth(this, wrapped!!, i)
        }
    }

    override fun calculateAlignmentLine(alignmentLine: FunctionRefHolder): Int {
        var alignment: Int
        // Reads the value cached by ApproachMeasurePass.calculateAlignmentLine; a line not
        // computed there yet yields Int.MIN_VALUE rather than a fresh calculation.
        if (approachMeasurable != null) {
            val approachMeasurePass = approachMeasurable!!
            val lines = approachMeasurePass.pendingLines
            val num = lines.get(alignmentLine)
            alignment = num?.toInt() ?: Int.MIN_VALUE
        } else {
            alignment = AlignmentLineHelper.calculate(this, alignmentLine)
        }
        return alignment
    }

    override fun placeAt(j: Long, f: Float, layer: GraphicsLayerWrapper?) {
        super.placeAt(j, f, layer)
        // Both placeAt overloads place this node first and then place its children through
        // updateApproachPlacement.
        updateApproachPlacement()
    }

    override fun placeAt(j: Long, f: Float, layerBlock: ((LayerBlockScope) -> Unit)?) {
        super.placeAt(j, f, layerBlock)
        updateApproachPlacement()
    }

    override fun performDraw(canvas: Canvas2?, graphicsLayer: GraphicsLayerWrapper?) {
        wrapped!!.draw(canvas, graphicsLayer)
        if (ComposeViewUtils.requireOwnerView(layoutNode).showLayoutBounds) {
            drawBorder(canvas, layoutBoundsPaint)
        }
    }

    fun updateApproachPlacement() {
        // A released wrapper places nothing.
        if (this.released) {
            return
        }
        onPlaced()
        val delegate: ApproachDelegate? = this.approachDelegate
        if (delegate != null) {
            approachMeasurable!!
            // True only when no re-measure was required and both this node and the wrapped node
            // measured exactly to their lookahead sizes; e.g. 100x40 against a 100x40 lookahead
            // for both gives true, any mismatch gives false.
            val placeWithLookahead = if (delegate.measureRequired) {
                false
            } else {
                val lookahead: LookaheadDelegateWrapper? = approachMeasurable
                val lookaheadSize = if (lookahead != null) {
                    IntSizeUtils(LongPacker.pack(lookahead.width, lookahead.height))
                } else {
                    null
                }
                if (IntSizeUtils.equalsBoxed(measuredSize, lookaheadSize)) {
                    val wrappedSize = wrapped!!.measuredSize
                    val wrappedLookahead: LookaheadDelegateWrapper? = wrapped!!.lookaheadDelegate()
                    val wrappedLookaheadSize = if (wrappedLookahead != null) {
                        IntSizeUtils(LongPacker.pack(wrappedLookahead.width, wrappedLookahead.height))
                    } else {
                        null
                    }
                    IntSizeUtils.equalsBoxed(wrappedSize, wrappedLookaheadSize)
                } else {
                    false
                }
            }
            // Only set when a delegate exists; otherwise the flag keeps its value, which is false
            // after any earlier placement through this method.
            wrapped!!.placeWithLookaheadOffset = placeWithLookahead
        }
        this.measureResult().placeChildren()
        // Cleared after children are placed so the lookahead offset applies to this placement
        // only.
        this.wrapped!!.placeWithLookaheadOffset = false
    }

    companion object {
        /**
         * Shared paint for the bounds border that performDraw adds when the owner view shows
         * layout bounds: blue with a 1px stroke.
         */
        val layoutBoundsPaint: PaintWrapper

        init {
            val wrapper = PaintFactory.create()
            wrapper.setColor(Color2.blue)
            wrapper.setStrokeWidth(1.0f)
            wrapper.setStyle(1)
            layoutBoundsPaint = wrapper
        }

        // Reports the lookahead size while delegating everything else to the approach result
        class ApproachMeasureResult(
            private val delegate: MeasureResult,
            approachLayoutWrapper: ApproachLayoutWrapper
        ) : MeasureResult {
            /**
             * The size is captured from the lookahead pass when this object is built, so later
             * changes to approachMeasurable do not affect it.
             */
            private val measuredWidth: Int = approachLayoutWrapper.approachMeasurable!!.width
            private val measuredHeight: Int = approachLayoutWrapper.approachMeasurable!!.height

            override val height: Int
                get() = measuredHeight

            override val width: Int
                get() = measuredWidth

            override fun placeChildren() {
                delegate.placeChildren()
            }

            override val rulers: ((Any) -> Unit)?
                get() = delegate.rulers

            override val alignmentLines: Map<FunctionRefHolder, Int>
                get() = delegate.alignmentLines
        }
    }

    /**
     * Lookahead counterpart of this wrapper: measures the modifier and queries its intrinsics
     * against the wrapped node's lookahead delegate, which must be non-null.
     */
    inner class ApproachMeasurePass : LookaheadDelegateWrapper(this@ApproachLayoutWrapper) {
        override fun calculateAlignmentLine(alignmentLine: FunctionRefHolder): Int {
            val alignment: Int = AlignmentLineHelper.calculate(this, alignmentLine)
            // Caches the line so the outer wrapper's calculateAlignmentLine can return it without
            // recomputing.
            pendingLines.put(alignmentLine, alignment)
            return alignment
        }

        override fun minIntrinsicWidth(i: Int): Int {
            val lookaheadWrapper: LookaheadDelegateWrapper =
                this@ApproachLayoutWrapper.wrapped!!.lookaheadDelegate()!!
            return modifier.minIntrinsicWidth(this, lookaheadWrapper, i)
        }

        override fun maxIntrinsicHeight(i: Int): Int {
            val lookaheadWrapper: LookaheadDelegateWrapper =
                this@ApproachLayoutWrapper.wrapped!!.lookaheadDelegate()!!
            return modifier.maxIntrinsicHeight(this, lookaheadWrapper, i)
        }

        override fun minIntrinsicHeight(i: Int): Int {
            val lookaheadWrapper: LookaheadDelegateWrapper =
                this@ApproachLayoutWrapper.wrapped!!.lookaheadDelegate()!!
            return modifier.minIntrinsicHeight(this, lookaheadWrapper, i)
        }

        override fun maxIntrinsicWidth(i: Int): Int {
            val lookaheadWrapper: LookaheadDelegateWrapper =
                this@ApproachLayoutWrapper.wrapped!!.lookaheadDelegate()!!
            return modifier.maxIntrinsicWidth(this, lookaheadWrapper, i)
        }

        override fun measure(j: Long): Placeable {
            setMeasurementConstraints(j)
            // Recorded so the following approach measure of the outer wrapper can compare against
            // and reuse these constraints.
            lookaheadConstraints = Constraints2(j)
            val lookaheadWrapper: LookaheadDelegateWrapper =
                this@ApproachLayoutWrapper.wrapped!!.lookaheadDelegate()!!
            val measureResult: MeasureResult = modifier.measure(this, lookaheadWrapper, j)
            // Stores the result on this pass; its width and height are what the outer wrapper
            // compares the approach result with.
            LookaheadDelegateWrapper.applyMeasureResult(this, measureResult)
            return this
        }
    }
}
