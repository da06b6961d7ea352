/*
 * Measures, places, draws and hit-tests a layout node's children by delegating to the node's
 * measure and intrinsics policies. The outer coordinator serves the main pass, while the inner
 * LookaheadDelegate repeats measurement, intrinsics and alignment-line lookup against lookahead
 * measurables and lookahead pass delegates. Both measure paths clear each child's usage-by-parent
 * value before the policy runs and then store the result. Alignment-line queries record whether
 * they happened during measure or layout, mark layout pending when the lines are dirty, and run a
 * lookahead measure to fill in the values. lookaheadDelegate exists from construction when the
 * node has a lookahead root, or is created later by onLayoutChanged.
 */
package unnamed

class LayoutNodeCoordinator(layoutNode: BottomSheetState) : NodeCoordinator(layoutNode) {

    /**
     * Created in init with kind 0 and this coordinator as owner; modifierNode() returns this same
     * instance on every call.
     */
    private val modifierNode: ModifierNode
    /**
     * Stays null unless the node had a lookahead root at construction or onLayoutChanged has run;
     * measure dereferences it with !! whenever isLookaheadBound is true.
     */
    private var lookaheadDelegate: LookaheadDelegate? = null

    companion object {
        // paint used to outline the bounds when layout bounds are shown
        val layoutBoundsPaint: PaintWrapper

        init {
            val nativePaint = PaintFactory.create()
            nativePaint.setColor(Color2.red)
            nativePaint.setAlpha(1.0f)
            nativePaint.setStrokeCap(1)
            layoutBoundsPaint = nativePaint
        }
    }

    init {
        modifierNode = ModifierNode()
        modifierNode.kind = 0
        modifierNode.owner = this
        // The delegate is only built here when lookaheadRoot is non-null; otherwise
        // onLayoutChanged creates it.
        lookaheadDelegate = if (layoutNode.lookaheadRoot != null) LookaheadDelegate(this) else null
    }

    override fun createLookaheadDelegate(): LookaheadDelegate? {
        return lookaheadDelegate
    }

    override fun modifierNode(): ModifierNode {
        return modifierNode
    }

    /**
     * The node counts as hit when source accepts it, the pointer position is valid, and either
     * there is no layer source, hasLayer is false, or the layer contains the point; only when all
     * of this holds are the children tested.
     */
    override fun hitTest(
        source: NodeCoordinator.HitTestSource,
        pointerPosition: Long,
        hitTestResult: HitTestResult,
        isTouchEvent: Boolean,
        isInLayer: Boolean
    ) {
        val node = this.layoutNode
        var inLayer = isInLayer
        var hit = false
        if (source.childHitTest(node)) {
            if (OffsetUtils.isValid(pointerPosition)) {
                val layer = this.layerSource
                if (layer == null || !this.hasLayer || layer.containsPosition(pointerPosition)) {
                    hit = true
                }
            }
            // For touch events a miss can still count when the distance to the hit boundary is a
            // finite number; the children are then tested with inLayer set to false.
            if (!hit && isTouchEvent) {
                val distanceToHitBoundary =
                    this.distanceToHitBoundary(pointerPosition, this.getLayerSourcePosition())
                if (!distanceToHitBoundary.isInfinite() && !distanceToHitBoundary.isNaN()) {
                    inLayer = false
                    hit = true
                }
            }
        }

        if (hit) {
            // The result size is recorded before the child loop and put back afterwards, whatever
            // the children's tests changed it to.
            val savedSize = hitTestResult.size
            val children = node.children
            val count = children.size
            if (count > 0) {
                val content = children.content
                // children are tested from the last one to the first one
                var index = count - 1
                do {
                    val child = content[index] as BottomSheetState
                    if (child.isPlaced()) {
                        source.hitTest(
                            child,
                            pointerPosition,
                            hitTestResult,
                            isTouchEvent,
                            inLayer
                        )
                        // The packed value holds a float distance in its high 32 bits and an int
                        // in its low 32 bits; when the distance is negative and the int nonzero,
                        // the loop stops unless isHitTestComplete, in which case size drops to
                        // hitTestBase - 1 and the next earlier child is tested.
                        val packed = hitTestResult.packedValue()
                        val distance = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
                        if (distance < 0.0f && (packed and 0xffffffffL).toInt() != 0) {
                            if (!hitTestResult.isHitTestComplete) {
                                break
                            }
                            hitTestResult.size = hitTestResult.hitTestBase - 1
                        }
                    }
                } while (--index >= 0)
            }
            hitTestResult.size = savedSize
        }
    }

    /**
     * Each intrinsic query resolves the policy holder's own layoutNode and passes its outer
     * coordinator, its child measurables and the given size to the matching policy method.
     */
    override fun minIntrinsicWidth(h: Int): Int {
        val policyHolder = this.layoutNode.intrinsicsPolicy()
        val policy = policyHolder.policy()
        val node = policyHolder.layoutNode
        return policy.minIntrinsicWidth(node.nodes.outerCoordinator, node.childMeasurables(), h)
    }

    /**
     * Placed children are drawn from first to last, the reverse of the hit-test order, and the
     * bounds outline is drawn after all of them.
     */
    override fun draw(canvas: Canvas2, graphicsLayer: GraphicsLayerWrapper?) {
        val node = this.layoutNode

        // The owner is looked up before any child is drawn, because its showLayoutBounds flag
        // decides whether the border is drawn at the end.
        val owner = ComposeViewUtils.requireOwnerView(node)

        val children = node.children
        val count = children.size
        if (count > 0) {
            val content = children.content
            var i = 0
            do {
                val child = content[i] as BottomSheetState
                if (child.isPlaced()) {
                    child.draw(canvas, graphicsLayer)
                }
            } while (++i < count)
        }

        if (owner.showLayoutBounds) {
            drawBorder(canvas, layoutBoundsPaint)
        }
    }

    override fun minIntrinsicHeight(h: Int): Int {
        val policyHolder = this.layoutNode.intrinsicsPolicy()
        val policy = policyHolder.policy()
        val node = policyHolder.layoutNode
        return policy.minIntrinsicHeight(node.nodes.outerCoordinator, node.childMeasurables(), h)
    }

    override fun measure(constraints: Long): Placeable {

        // When lookahead-bound, the lookahead's measurement constraints replace the incoming ones.
        // lookaheadDelegate must be non-null here or !! throws.
        val measureConstraints: Long = if (this.isLookaheadBound) {
            this.lookaheadDelegate!!.measurementConstraints
        } else {
            constraints
        }

        // The lookahead placement uses the same constraints that are handed to the measure policy
        // below.
        placeLookahead(measureConstraints)

        val node = this.layoutNode
        // Every child's measuredByParent is cleared to NotUsed before the policy measures, so the
        // value each child holds afterwards comes from this pass only.
        val children = node.childList
        val count = children.size
        if (count > 0) {
            val content = children.content
            var i = 0
            do {
                (content[i] as BottomSheetState).layoutDelegate.measurePassDelegate.measuredByParent =
                    BottomSheetState.UsageByParent.NotUsed
            } while (++i < count)
        }

        val measureResult = node.measurePolicyHolder.measure(
            this,
            node.childMeasurables(),
            measureConstraints
        )
        // The result is applied before onMeasured runs, and the coordinator itself is returned as
        // the Placeable.
        this.applyMeasureResult(measureResult)
        this.onMeasured()
        return this
    }

    override fun maxIntrinsicWidth(h: Int): Int {
        val policyHolder = this.layoutNode.intrinsicsPolicy()
        val policy = policyHolder.policy()
        val node = policyHolder.layoutNode
        return policy.maxIntrinsicWidth(node.nodes.outerCoordinator, node.childMeasurables(), h)
    }

    override fun maxIntrinsicHeight(h: Int): Int {
        val policyHolder = this.layoutNode.intrinsicsPolicy()
        val policy = policyHolder.policy()
        val node = policyHolder.layoutNode
        return policy.maxIntrinsicHeight(node.nodes.outerCoordinator, node.childMeasurables(), h)
    }

    /**
     * Both placeAt overloads call the superclass first and then, unless the coordinator is
     * shallow, invalidate the layer and request layout from the node's measure pass delegate.
     */
    override fun placeAt(position: Long, zIndex: Float, layer: GraphicsLayerWrapper?) {
        super.placeAt(position, zIndex, layer)
        if (!this.isShallow) {
            this.invalidateLayer()
            this.layoutNode.layoutDelegate.measurePassDelegate.requestLayout()
        }
    }

    override fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<GraphicsLayerScope, Unit>) {
        super.placeAt(position, zIndex, layerBlock)
        if (!this.isShallow) {
            this.invalidateLayer()
            this.layoutNode.layoutDelegate.measurePassDelegate.requestLayout()
        }
    }

    /**
     * Creates the lookahead delegate at most once; an existing delegate is kept.
     */
    override fun onLayoutChanged() {
        if (this.lookaheadDelegate == null) {
            this.lookaheadDelegate = LookaheadDelegate(this)
        }
    }

    /**
     * With a lookahead delegate the query goes to it; otherwise the lines come from the main
     * measure pass delegate.
     */
    override fun alignmentLineOf(alignmentLine: AlignmentLine): Int {
        val delegate = this.lookaheadDelegate
        val position: Int = if (delegate != null) {
            delegate.alignmentLineOf(alignmentLine)
        } else {
            val layoutDelegate = this.layoutNode.layoutDelegate
            val passDelegate = layoutDelegate.measurePassDelegate
            val measuring = passDelegate.isMeasuring
            val alignmentLines = passDelegate.alignmentLines
            // Usage is only recorded when not measuring: in the Measuring state the lines are
            // marked as used during measure and, if dirty, layout is marked pending for alignment;
            // in any other state they are marked as used during layout.
            if (!measuring) {
                if (layoutDelegate.state === BottomSheetState.LayoutState.Measuring) {
                    alignmentLines.usedDuringMeasure = true
                    if (alignmentLines.dirty) {
                        layoutDelegate.layoutPending = true
                        layoutDelegate.layoutPendingForAlignment = true
                    }
                } else {
                    alignmentLines.usedDuringLayout = true
                }
            }

            // placingForAlignment is true only for the duration of performLookaheadMeasure and
            // reset right after, so placement outside this lookup does not see the flag.
            passDelegate.innerCoordinator().placingForAlignment = true

            passDelegate.performLookaheadMeasure()

            passDelegate.innerCoordinator().placingForAlignment = false
            // A line the measurement did not produce yields Int.MIN_VALUE; for example, asking for
            // a baseline that no child reports returns Int.MIN_VALUE.
            val value = alignmentLines.values[alignmentLine] as Int?
            value ?: Int.MIN_VALUE
        }

        return position
    }

    /**
     * Lookahead counterpart of the coordinator: the same measure, intrinsics and alignment logic,
     * but with lookahead measurables, lookahead pass delegates and the lookahead pending flags.
     */
    inner class LookaheadDelegate(coordinator: NodeCoordinator) : MeasureScope2(coordinator) {

        override fun measure(constraints: Long): Placeable {
            placeLookahead(constraints)

            val node = this.coordinator.layoutNode
            val children = node.childList
            val count = children.size

            if (count > 0) {
                val content = children.content
                var i = 0
                do {
                    // Each child must already have a lookahead pass delegate, or the !! throws
                    // during this pass.
                    val passDelegate = (content[i] as BottomSheetState).layoutDelegate.lookaheadPassDelegate!!
                    passDelegate.lookaheadMeasuredByParent = BottomSheetState.UsageByParent.NotUsed
                } while (++i < count)
            }

            val measureResult = node.measurePolicyHolder.measure(
                this,
                node.childLookaheadMeasurables(),
                constraints
            )
            // Unlike the outer measure, this stores the result with setMeasureResult and does not
            // call onMeasured.
            this.setMeasureResult(measureResult)
            return this
        }

        override fun minIntrinsicWidth(h: Int): Int {
            val policyHolder = this.coordinator.layoutNode.intrinsicsPolicy()
            val policy = policyHolder.policy()
            val node = policyHolder.layoutNode
            return policy.minIntrinsicWidth(node.nodes.outerCoordinator, node.childLookaheadMeasurables(), h)
        }

        /**
         * Marks the node's lookahead pass as placed; the node must have a lookahead pass delegate,
         * or the !! throws.
         */
        override fun measureLookahead() {
            val passDelegate = this.coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate!!
            passDelegate.onPlaced()
        }

        override fun minIntrinsicHeight(h: Int): Int {
            val policyHolder = this.coordinator.layoutNode.intrinsicsPolicy()
            val policy = policyHolder.policy()
            val node = policyHolder.layoutNode
            return policy.minIntrinsicHeight(node.nodes.outerCoordinator, node.childLookaheadMeasurables(), h)
        }

        override fun maxIntrinsicWidth(h: Int): Int {
            val policyHolder = this.coordinator.layoutNode.intrinsicsPolicy()
            val policy = policyHolder.policy()
            val node = policyHolder.layoutNode
            return policy.maxIntrinsicWidth(node.nodes.outerCoordinator, node.childLookaheadMeasurables(), h)
        }

        override fun maxIntrinsicHeight(h: Int): Int {
            val policyHolder = this.coordinator.layoutNode.intrinsicsPolicy()
            val policy = policyHolder.policy()
            val node = policyHolder.layoutNode
            return policy.maxIntrinsicHeight(node.nodes.outerCoordinator, node.childLookaheadMeasurables(), h)
        }

        override fun alignmentLineOf(alignmentLine: AlignmentLine): Int {
            val layoutDelegate = this.coordinator.layoutNode.layoutDelegate
            val passDelegate = layoutDelegate.lookaheadPassDelegate!!
            val measuring = passDelegate.isMeasuring
            val alignmentLines = passDelegate.alignmentLines
            if (!measuring) {
                // Same usage bookkeeping as the outer alignmentLineOf, but keyed on the
                // LookaheadMeasuring state and setting the lookahead pending flags.
                if (layoutDelegate.state === BottomSheetState.LayoutState.LookaheadMeasuring) {
                    alignmentLines.usedDuringMeasure = true
                    if (alignmentLines.dirty) {
                        layoutDelegate.lookaheadLayoutPending = true
                        layoutDelegate.lookaheadLayoutPendingForAlignment = true
                    }
                } else {
                    alignmentLines.usedDuringLayout = true
                }
            }

            // The flag is set on the inner coordinator's lookahead only when one exists, and the
            // lookahead is read again after measuring so the reset reaches whatever is present
            // then.
            val lookahead = passDelegate.innerCoordinator().lookahead
            if (lookahead != null) {
                lookahead.placingForAlignment = true
            }
            passDelegate.performLookaheadMeasure()

            val lookaheadAfter = passDelegate.innerCoordinator().lookahead
            if (lookaheadAfter != null) {
                lookaheadAfter.placingForAlignment = false
            }

            val integer = alignmentLines.values[alignmentLine] as Int?
            val intValue: Int = if (integer != null) integer else Int.MIN_VALUE
            // The result, Int.MIN_VALUE for a missing line, is stored in cache before it is
            // returned.
            cache.put(alignmentLine, intValue)
            return intValue
        }
    }
}
