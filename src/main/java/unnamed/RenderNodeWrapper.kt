/*
 * Backs a drawing layer with a platform render node, picking an API 29 implementation or a legacy
 * one by SDK level. Layer properties arrive through applyLayerProperties as a bit set of changed
 * fields and are pushed onto the node, while move and resize change its geometry. A dirty flag,
 * changed only through setDirty, decides when updateDisplayList re-records the draw block. On
 * hardware canvases draw replays the recorded list; on software canvases it emulates alpha,
 * transform and clip by hand. A matrix cache answers transform, mapping and hit-test queries and
 * is invalidated whenever position, size or transform properties change; release drops the
 * callbacks and reuse arms the layer again.
 */
package unnamed

import android.graphics.Matrix
import android.os.Build
import androidx.compose.ui.platform.AndroidComposeView

class RenderNodeWrapper(
    private val owner: AndroidComposeView,
    private var drawBlock: SelectionCallback?,
    private var invalidateBlock: InvalidateCallback?
) : RenderNode2 {

    /**
     * Set when the recorded display list is stale.
     */
    private var isDirty = false

    /**
     * Set by release and cleared by reuse; while it is set, invalidate, resize and
     * applyLayerProperties no longer mark the layer dirty.
     */
    private var isDestroyed = false

    // true while the node is drawn with a positive elevation
    private var drawnWithElevation = false

    /**
     * Transform origin used to derive the pivot from the node's width and height; reuse resets it
     * to the default.
     */
    private var size = ColorValue.DEFAULT

    private val outlineResolver = OutlineClipper()
    /**
     * Caches the node's matrix and its inverse, read through SET_MATRIX; it must be invalidated
     * after any change that moves or transforms the node.
     */
    private val matrixCache = MatrixCache(SET_MATRIX)
    private val canvasHolder = DrawCanvasHolder()

    /**
     * Created lazily by the first software draw that needs a translucent layer, then kept for
     * later draws.
     */
    private var paint: PaintWrapper? = null

    private
    /**
     * Changed-field bits from the previous applyLayerProperties call, merged into the next call so
     * those properties are written once more.
     */
    var mutatedFields: Int = 0

    /**
     * Nodes start unclipped; clipping is switched on later only from the clip and shape
     * properties.
     */
    private val renderNode: RenderNodeImpl = (if (Build.VERSION.SDK_INT >= 29) {
        RenderNodeApi29()
    } else {
        LegacyRenderNode(owner)
    }).apply {
        initialize()
        setClipToBounds(false)
    }

    /**
     * Multiplies the given matrix in place by the node's cached matrix.
     */
    override fun transform(matrix: FloatArray) {
        MatrixMath.timesAssign(matrix, matrixCache.computeValues(renderNode))
    }

    /**
     * When the cache returns no inverse, the matrix is left unchanged.
     */
    override fun inverseTransform(matrix: FloatArray) {
        val inverse = matrixCache.inverse(renderNode)
        if (inverse != null) {
            MatrixMath.timesAssign(matrix, inverse)
        }
    }

    companion object {
        @Suppress("ktlint:standard:property-naming")
        val SET_MATRIX = { renderNode: RenderNodeImpl, matrix: Matrix ->
            renderNode.getMatrix(matrix)
        }
    }

    /**
     * Discards any recorded content and drops both callbacks so the layer keeps no drawing state
     * after release.
     */
    override fun release() {
        if (renderNode.hasDisplayList()) {
            renderNode.discardDisplayList()
        }
        drawBlock = null
        invalidateBlock = null
        isDestroyed = true
        setDirty(false)
        owner.N = true
        owner.G(this)
    }

    /**
     * Hit test in layer-local coordinates. Bounds clipping uses a half-open range, so with width
     * 100 an x of 0 is inside and 100 is outside; with outline clipping the outline decides, and
     * otherwise every point counts as inside.
     */
    override fun isInLayer(position: Long): Boolean {
        val x = Offsets.getX(position)
        val y = Offsets.getY(position)
        if (renderNode.getClipToBounds()) {
            return 0f <= x && x < renderNode.getWidth() && 0f <= y && y < renderNode.getHeight()
        }
        if (renderNode.getClipToOutline() && outlineResolver.outlineNeeded) {
            val outline = outlineResolver.outline
            if (outline != null) {
                return OutlineUtils.isInOutline(outline, Offsets.getX(position), Offsets.getY(position))
            }
        }
        return true
    }

    override fun updateDisplayList() {
        // Re-records only when dirty or when no display list exists yet. When the node clips to an
        // outline the platform cannot clip by itself, the resolver's path is rebuilt and passed to
        // record; with no draw block nothing is recorded, but the dirty flag is still cleared.
        if (isDirty || !renderNode.hasDisplayList()) {
            val path = if (renderNode.getClipToOutline() && !outlineResolver.outlineClipSupported) {
                outlineResolver.rebuildOutline()
                outlineResolver.clipPath
            } else {
                null
            }
            drawBlock?.let { block ->
                renderNode.record(canvasHolder, path) { block.invoke(it,null) }
            }
            setDirty(false)
        }
    }

    override fun move(position: Long) {
        val currentLeft = renderNode.getLeft()
        val currentTop = renderNode.getTop()
        // The position packs x in the high 32 bits and y in the low 32, so (5 shl 32) or 7 gives
        // left 5 and top 7.
        val x = (position shr 32).toInt()
        val y = (position and 0xffffffffL).toInt()
        // Each axis is offset only by its difference, for example left 10 to x 15 offsets by 5;
        // repaint and cache invalidation are skipped when nothing moved.
        if (currentLeft != x || currentTop != y) {
            if (currentLeft != x) {
                renderNode.offsetLeftAndRight(x - currentLeft)
            }
            if (currentTop != y) {
                renderNode.offsetTopAndBottom(y - currentTop)
            }
            RepaintHelper.instance.triggerRepaint(owner)
            matrixCache.invalidate()
        }
    }

    override fun resize(size: Long) {
        val left = renderNode.getLeft()
        val top = renderNode.getTop()
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        // The pivot is the transform-origin fraction times the new size; a fraction of 0.5 with
        // width 200 puts pivot x at 100.
        renderNode.setPivotX(ColorValue.pivotFractionX(this.size) * width)
        renderNode.setPivotY(ColorValue.pivotFractionY(this.size) * height)
        // The outline update, redraw request and matrix invalidation run only when setPosition
        // returns true.
        if (renderNode.setPosition(left, top, left + width, top + height)) {
            renderNode.setOutline(outlineResolver.androidOutline())

            if (!isDirty && !isDestroyed) {
                owner.invalidate()
                setDirty(true)
            }
            matrixCache.invalidate()
        }
    }

    override fun applyLayerProperties(layerProperties: LayerProperties) {
        // bit set of the properties that may have changed
        val maybeChangedFields =
            layerProperties.mutatedFields or mutatedFields

        // The transform origin is stored first so the pivot step further down uses the new value.
        if (maybeChangedFields and 0x1000 != 0) {
            size = layerProperties.transformOrigin
        }

        // Captured before the clip flags change so it can be compared with the clip state after
        // this update.
        val clipToOutline =
            renderNode.getClipToOutline() && !outlineResolver.outlineClipSupported


        if (maybeChangedFields and 0x1 != 0
        ) {
            renderNode.setScaleX(layerProperties.scaleX)
        }
        if (maybeChangedFields and 0x2 != 0
        ) {
            renderNode.setScaleY(layerProperties.scaleY)
        }
        if (maybeChangedFields and 0x4 != 0
        ) {
            renderNode.setAlpha(layerProperties.alpha)
        }


        if (maybeChangedFields and
            0x8 != 0
        ) {
            renderNode.applyTranslationX()
        }


        if (maybeChangedFields and 0x10 != 0
        ) {
            renderNode.setTranslationY(layerProperties.translationY)
        }


        if (
            maybeChangedFields and 0x20 != 0
        ) {
            renderNode.setElevation(layerProperties.shadowElevation)
        }


        if (
            maybeChangedFields and 0x40 != 0
        ) {
            renderNode.setAmbientShadowColor(ColorUtils2.toArgb(layerProperties.ambientShadowColor))
        }


        if (
            maybeChangedFields and 0x80 != 0
        ) {
            renderNode.setSpotShadowColor(ColorUtils2.toArgb(layerProperties.spotShadowColor))
        }


        if (
            maybeChangedFields and 0x400 != 0
        ) {
            renderNode.setRotationZ(layerProperties.rotationZ)
        }


        if (maybeChangedFields and 0x100 != 0
        ) {
            renderNode.applyRotationX()
        }


        if (
            maybeChangedFields and 0x200 != 0
        ) {
            renderNode.applyRotationY()
        }


        if (maybeChangedFields and 0x800 != 0
        ) {
            renderNode.setCameraDistance(layerProperties.cameraDistance)
        }

        if (maybeChangedFields and 0x1000 != 0
        ) {
            renderNode.setPivotX(ColorValue.pivotFractionX(size) * renderNode.getWidth())
            renderNode.setPivotY(ColorValue.pivotFractionY(size) * renderNode.getHeight())
        }

        val clipToOutlineEnabled =
            layerProperties.clip && layerProperties.shape != BackgroundShape.RECTANGLE_SHAPE

        // Either of the two bits in 0x6000 rewrites both clip flags: a clipped rectangle clips to
        // bounds, and any other clipped shape clips to its outline.
        val willClipChange = maybeChangedFields and 0x6000 != 0

        if (willClipChange) {
            renderNode.setClipToOutline(clipToOutlineEnabled)
            renderNode.setClipToBounds(
                layerProperties.clip &&
                        layerProperties.shape == BackgroundShape.RECTANGLE_SHAPE
            )
        }

        if (maybeChangedFields and 0x20000 != 0
        ) {
            renderNode.setRenderEffect(layerProperties.renderEffect)
        }


        if (maybeChangedFields and 0x8000 != 0) {
            renderNode.applyCompositingStrategy()
        }

        // Returns whether the shape changed; the platform outline is reset only when the
        // resolver's cache is dirty.
        val shapeChanged =
            outlineResolver.update(
                layerProperties.outline,
                layerProperties.alpha,
                clipToOutlineEnabled,
                layerProperties.shadowElevation,
                layerProperties.size
            )
        if (outlineResolver.cacheIsDirty) {
            renderNode.setOutline(outlineResolver.androidOutline())
        }

        val outlineIsGoingToClip = clipToOutlineEnabled && !outlineResolver.outlineClipSupported
        // If the kind of clipping is unchanged and no path clip depends on a changed shape, a
        // repaint is enough. Otherwise the display list must be re-recorded, because
        // updateDisplayList bakes the clip path into the recording.
        if (clipToOutline == outlineIsGoingToClip &&
            (!outlineIsGoingToClip || !shapeChanged)) {
            RepaintHelper.instance.triggerRepaint(owner)
        } else {
            if (!isDirty && !isDestroyed) {
                owner.invalidate()
                setDirty(true)
            }
        }
        // A node that gains elevation after being drawn flat asks the parent layer, through
        // invalidateBlock, to redraw so draw runs again with the new elevation.
        if (!drawnWithElevation && renderNode.getElevation() > 0f) {
            invalidateBlock?.invoke()
        }
        // properties that affect the transformation matrix
        if (maybeChangedFields and 0x1f1b != 0) {
            matrixCache.invalidate()
        }
        // Only this call's bits are kept for merging into the next call.
        mutatedFields = layerProperties.mutatedFields
    }

    /**
     * Forward mapping uses the node matrix; inverse mapping falls back to the unspecified offset
     * when no inverse exists.
     */
    override fun mapPoint(point: Long, inverse: Boolean): Long = if (inverse) {
        matrixCache.inverse(renderNode)?.let { targetMatrix ->
            MatrixMath.mapPoint(point, targetMatrix)
        } ?: 9187343241974906880L // unspecified offset
    } else {
        MatrixMath.mapPoint(point, matrixCache.computeValues(renderNode))
    }

    override fun mapBounds(rect: MutableRect, inverse: Boolean) {
        if (inverse) {
            val inverseMatrix = matrixCache.inverse(renderNode)
            // With no inverse matrix the rectangle collapses to all zeros.
            if (inverseMatrix == null) {
                rect.left = 0f
                rect.top = 0f
                rect.right = 0f
                rect.bottom = 0f
            } else {
                MatrixMath.mapRect(inverseMatrix, rect)
            }
        } else {
            MatrixMath.mapRect(matrixCache.computeValues(renderNode), rect)
        }
    }

    override fun draw(canvas: SelectedItem, parentLayer: Canvas2Holder?) {
        val androidCanvas = canvas.toAndroidCanvas()


        // Hardware canvases replay the recorded display list and enable Z around it when the node
        // has elevation; software canvases get the manual path below.
        if (androidCanvas.isHardwareAccelerated) {
            updateDisplayList()
            this.drawnWithElevation = renderNode.getElevation() > 0f

            if (drawnWithElevation) {
                canvas.enableZ()
            }
            renderNode.drawInto(androidCanvas)

            if (drawnWithElevation) {
                canvas.disableZ()
            }
        } else {
            val clipLeft = renderNode.getLeft().toFloat()
            val clipTop = renderNode.getTop().toFloat()
            val clipRight = renderNode.getRight().toFloat()
            val clipBottom = renderNode.getBottom().toFloat()

            val alpha = renderNode.getAlpha()
            // Alpha below 1 goes through saveLayer over the node bounds with the reused paint;
            // otherwise a plain save is used, and the single restore below undoes either one.
            if (alpha < 1) {
                val p = paint ?: PaintFactory.create().also {
                    paint = it
                }
                p.setAlpha(alpha)
                val layerPaint = p.nativePaint
                androidCanvas.saveLayer(clipLeft, clipTop, clipRight, clipBottom, layerPaint)
            } else {
                canvas.save()
            }

            // Translates to the node's top-left before applying its matrix, so the matrix works in
            // node-local coordinates.
            canvas.translate(clipLeft, clipTop)
            canvas.concat(matrixCache.computeValues(renderNode))

            if (renderNode.getClipToOutline() || renderNode.getClipToBounds()) {
                outlineResolver.clipToOutline(canvas)
            }
            val block = drawBlock
            if (block != null) {
                block.invoke(canvas, null)
            }
            canvas.restore()

            // No display list is recorded in this path, yet the layer has just been drawn, so it
            // is marked clean.
            setDirty(false)
        }
    }

    /**
     * Readies a released layer for a new draw block by clearing the flags and transform origin
     * left by release or earlier use.
     */
    override fun reuse(
        drawBlock: SelectionCallback,
        invalidateParentLayer: InvalidateCallback
    ) {
        setDirty(false)
        isDestroyed = false
        drawnWithElevation = false
        size = ColorValue.DEFAULT
        this.drawBlock = drawBlock
        this.invalidateBlock = invalidateParentLayer
    }

    /**
     * Requests an owner redraw only on the clean-to-dirty transition, and never after release.
     */
    override fun invalidate() {
        if (!isDirty && !isDestroyed) {
            owner.invalidate()
            setDirty(true)
        }
    }

    /**
     * The owner is notified only on an actual change, so repeated calls with the same value do
     * nothing.
     */
    fun setDirty(dirty: Boolean) {
        if (dirty != isDirty) {
            isDirty = dirty
            owner.x(this, dirty)
        }
    }
}
