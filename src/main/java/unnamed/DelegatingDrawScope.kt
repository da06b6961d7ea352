/*
 * Draws a chain of draw modifier nodes on one shared DrawScopeImpl. drawInScope makes a node
 * current in nodeCache and points the shared draw context at the given canvas, size, density,
 * layout direction and layer. It then lets the node draw through this object and puts every value
 * back afterward. drawNodeChain, called while a node draws, finds the draw nodes that follow the
 * current one and draws each the same way; if there are none, the coordinator draws instead. All
 * other drawing and unit-conversion methods forward to scope, so the context set by drawInScope
 * decides where and how they draw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.Modifier

class DelegatingDrawScope : DrawScope2, ContentDrawScope2 {
    /**
     * The draw node now drawing. drawInScope sets it and puts back the previous one, so nested
     * calls each see their own node. drawNodeChain reads it with !!, so it only works while
     * drawInScope is running.
     */
    @JvmField var nodeCache: DrawNode? = null
    /**
     * One scope shared by every call; its drawContext is swapped per node, and every forwarding
     * method below draws through it.
     */
    @JvmField val scope: DrawScopeImpl = DrawScopeImpl()

    /**
     * Draws what follows the current node. That is the first following node with the draw bit (4),
     * with any delegating node expanded into its draw delegates. If no such node exists, the
     * node's coordinator draws.
     */
    override fun drawNodeChain() {
        val canvas = scope.drawContext.getCanvas()
        val node = nodeCache!!
        val mr = node.getNode()

        var cur = mr.child
        var drawNode: Modifier.Node? = null

        // Looks for the next draw node (kind 4) before any layout node (kind 2)
        if ((cur != null) && ((cur.aggregateChildKindSet and 4) != 0)) {
            while (cur != null) {
                val kindSet = cur.kindSet
                val z = (kindSet and 2) != 0
                // A node with bit 2 ends the search even if a draw node lies beyond it; drawNode
                // then stays null and the else-branch below draws through the coordinator.
                if (z) break
                if ((kindSet and 4) != 0) {
                    drawNode = cur
                    break
                }
                cur = cur.child
            }
        }
        cur = drawNode

        if (cur != null) {
            // Created only when a delegating node has two or more draw delegates; it holds the
            // nodes still waiting to be visited.
            var mutableVectorList: GrowableArray<Modifier.Node>? = null

            while (cur != null) {
                when {
                    cur is DrawNode -> {
                        val c1 = cur
                        val graphicsLayer = scope.drawContext.layer

                        // Each DrawNode is drawn with the size of its own coordinator, through the
                        // owner view's shared draw scope (not necessarily this object), and keeps
                        // the layer that is current now.
                        val coordinatorFor = DelegatableNodes.nodeCoordinatorFor(c1, 4)
                        val size = LongPacker.unpack(coordinatorFor.packedSize)
                        val layoutNode = coordinatorFor.layoutNode

                        val androidComposeView = ComposeViewUtils.requireOwnerView(layoutNode)
                        val drawInScope = androidComposeView.getSharedDrawScope()
                        val size2 = size
                        drawInScope.drawInScope(canvas, size2, coordinatorFor, c1, graphicsLayer)
                    }

                    (cur.kindSet and 4) == 0 -> Unit
                    cur !is DelegatingModifierNode -> Unit
                    else -> {
                        // Walks the delegate chain and counts the delegates with the draw bit. The
                        // first becomes cur; from the second on, all of them go to the list. For
                        // example, with three draw delegates A, B and C: count 1 gives cur = A,
                        // count 2 gives list [A, B] and cur = null, and count 3 gives list [A, B,
                        // C].
                        var delegate = cur.delegate

                        var count = 0
                        while (delegate != null) {
                            val kindSet = delegate.kindSet
                            val z = (kindSet and 4) != 0
                            if (z) {
                                count++
                                if (count == 1) {
                                    cur = delegate
                                } else {
                                    if (mutableVectorList == null) {
                                        mutableVectorList = GrowableArray<Modifier.Node>(arrayOfNulls(16))
                                    }

                                    if (cur != null) {
                                        mutableVectorList.add(cur)
                                        cur = null
                                    }
                                    mutableVectorList.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }

                        // With exactly one draw delegate, cur already holds it, so the loop
                        // examines it directly without the list; a delegate that is itself
                        // delegating is expanded in the same way.
                        if (count == 1) {
                            continue
                        }
                    }
                }

                // Reached after a drawn or skipped node and after zero or several draw delegates;
                // nextNode takes the next pending node from the list, and the loop ends once it
                // yields null.
                cur = DelegatableNodes.nextNode(mutableVectorList)
            }
        } else {
            // If this node is its coordinator's tail, the wrapped coordinator draws instead;
            // wrapped must then be non-null, or !! throws.
            val coordinator = DelegatableNodes.nodeCoordinatorFor(node, 4)
            var layoutNode = coordinator
            if (coordinator.getTail() == node.getNode()) {
                layoutNode = coordinator.wrapped!!
            }
            layoutNode.draw(canvas, scope.drawContext.layer)
        }
    }

    /**
     * Makes drawNode current and points the shared context at canvas, size, the coordinator as
     * density, its layout direction and graphicsLayer, so that the node's draw calls on this
     * object use them.
     */
    fun drawInScope(
        canvas: Canvas2,
        size: Long,
        coordinator: MeasureScope2,
        drawNode: DrawNode,
        graphicsLayer: GraphicsLayerWrapper?
    ) {
        // The previous node is kept so that a nested drawInScope, reached through drawNodeChain
        // during drawNode.draw, leaves the outer node current when it returns.
        val previousNode = nodeCache
        nodeCache = drawNode

        val layoutDirection = coordinator.layoutNode.layoutDirection

        val drawContext = scope.drawContext
        val previousDensity = drawContext.getDensity()
        val previousLayoutDirection = drawContext.getLayoutDirection()
        val previousCanvas = drawContext.getCanvas()
        val previousSize = drawContext.getSize()
        val previousGraphicsLayer = drawContext.layer

        drawContext.setDensity(coordinator)
        drawContext.setLayoutDirection(layoutDirection)
        drawContext.setCanvas(canvas)
        drawContext.setSize(size)
        drawContext.layer = graphicsLayer

        // save/restore undoes any transform or clip the node leaves on the canvas, and the finally
        // block restores the context even if draw throws.
        canvas.save()
        try {
            drawNode.draw(this)
        } finally {
            canvas.restore()
            drawContext.setDensity(previousDensity)
            drawContext.setLayoutDirection(previousLayoutDirection)
            drawContext.setCanvas(previousCanvas)
            drawContext.setSize(previousSize)
            drawContext.layer = previousGraphicsLayer
        }

        nodeCache = previousNode
    }

    /**
     * This and the drawing methods that follow forward unchanged to scope, drawing on the canvas
     * and within the size currently set in its drawContext.
     */
    override fun drawRoundRectWithBrush(
        brush: PaintBrush?,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alpha: Float,
        style: DrawStyleSpec?
    ) {
        scope.drawRoundRectWithBrush(brush, topLeft, size, cornerRadius, alpha, style)
    }

    override fun drawPath(path: ImageBitmapHolder?, paint: DrawStyleSpec?, colorFilter: ColorFilterHolder?) {
        scope.drawPath(path, paint, colorFilter)
    }

    override fun drawImage(image: ImageBitmapHandle?, topLeft: Long, alpha: Float, style: DrawStyleSpec?) {
        scope.drawImage(image, topLeft, alpha, style)
    }

    override fun drawOval(color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyleSpec?, blendMode: Int) {
        scope.drawOval(color, topLeft, size, alpha, style, blendMode)
    }

    override fun drawLine(brush: BrushValue?, start: Long, end: Long, strokeWidth: Float, alpha: Float) {
        scope.drawLine(brush, start, end, strokeWidth, alpha)
    }

    override fun drawCircle(color: Long, radius: Float, center: Long, style: DrawStyleSpec?) {
        scope.drawCircle(color, radius, center, style)
    }

    override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: StrokeStyle2
    ) {
        scope.drawArc(color, startAngle, sweepAngle, topLeft, size, alpha, style)
    }

    override fun drawImageRect(
        image: ImageBitmapHolder,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyleSpec?,
        colorFilter: ColorFilterWrapper?,
        filterQuality: Int,
        blendMode: Int
    ) {
        scope.drawImageRect(
            image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, colorFilter, filterQuality, blendMode
        )
    }

    override fun drawImageWithBrush(
        image: ImageBitmapHandle?,
        brush: PaintBrush?,
        alpha: Float,
        style: DrawStyleSpec?,
        blendMode: Int
    ) {
        scope.drawImageWithBrush(image, brush, alpha, style, blendMode)
    }

    override fun drawRect(color: Long, topLeft: Long, size: Long, alpha: Long, style: DrawStyleSpec?) {
        scope.drawRect(color, topLeft, size, alpha, style)
    }

    override fun drawRectWithBrush(brush: PaintBrush?, topLeft: Long, size: Long, alpha: Float, style: DrawStyleSpec?) {
        scope.drawRectWithBrush(brush, topLeft, size, alpha, style)
    }

    override fun drawColorLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int) {
        scope.drawColorLine(color, start, end, strokeWidth, cap)
    }

    /**
     * Size, center and density also come from scope and reflect whatever drawInScope last set.
     */
    override fun getCenter(): Long = scope.getCenter()

    override fun getSize(): Long = scope.getSize()

    override fun getDensity(): Float = scope.getDensity()

    override fun getFontScale(): Float = scope.getFontScale()

    override fun getLayoutDirection(): LayoutDir = scope.drawParams.layoutDirection

    override fun getDrawContext(): DrawContextImpl = scope.drawContext

    override fun dpOffsetToOffset(offset: Long): Long = scope.dpOffsetToOffset(offset)

    override fun roundToPx(dp: Float): Int = scope.roundToPx(dp)

    override fun getFloatFromInt(value: Int): Float = scope.getFloatFromInt(value)

    override fun roundToPxFromSp(sp: Long): Int = scope.roundToPxFromSp(sp)

    override fun spToPx(sp: Long): Float = scope.spToPx(sp)

    override fun spToDp(sp: Long): Float = scope.spToDp(sp)

    /**
     * toDp and toPx compute from the density here instead of forwarding: at density 2.5, toDp(10f)
     * is 4f and toPx(4f) is 10f.
     */
    override fun toDp(px: Float): Float = px / scope.getDensity()

    override fun toDpSize(size: Long): Long = scope.toDpSize(size)

    override fun toDpSizeFromFloat(size: Float): Long = scope.toDpSizeFromFloat(size)

    override fun toPx(dp: Float): Float = scope.getDensity() * dp

    override fun toSp(px: Float): Long = scope.toSp(px)
}
