/*
 * Wraps a graphics layer with a reference count, cached geometry and outline state, and a tracker
 * of child layers. setGeometry stores a new offset, size and corner radius, drops the cached shape
 * and clip path, and calls updateOutline. updateOutline builds an Android Outline from either the
 * clip path or a rounded rectangle and passes it to graphicsLayer.c. drawInto moves the current
 * children aside, calls graphicsLayer.E with childDrawCallback, then decrements every child still
 * left aside. Reference counts flow down the tree: decrementRefCount calls releaseIfUnused, which,
 * while recording and at a zero count, decrements each child in turn.
 */
package unnamed

import android.graphics.Outline
import android.graphics.RectF
import android.os.Build
import kotlin.jvm.internal.Lambda

class GraphicsLayerWrapper(val graphicsLayer: androidx.compose.ui.graphics.layer.a) {
    /**
     * Count of holders; decrementRefCount lowers it, and releaseIfUnused acts only when it is zero
     * while isRecording is set.
     */
    var refCount = 0
    /**
     * Must be true for releaseIfUnused to release anything; while false, a zero refCount keeps the
     * children.
     */
    var isRecording = false
    /**
     * In updateOutline this forces an outline to be built and is passed to graphicsLayer.z, unless
     * the outline turns out unable to clip.
     */
    var clipToOutline = false
    var density: DensityScope = DefaultDensities.DEFAULT
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    var drawBlock: Lambda<*> = NoOpConsumer2.instance
    val childDrawCallback: DrawBlock = DrawBlock(this)
    /**
     * Starts true so the first updateOutline call builds the outline; updateOutline clears it and
     * setGeometry sets it again.
     */
    var isDirty = true
    /**
     * Packed offset of the outline rectangle, read with PackedOffset.getX and getY.
     */
    var topLeft: Long = 0
    var recordedTopLeft: Long = 0

    // 9205357640488583168L marks an unspecified packed size
    var sizeOverride: Long = 9205357640488583168L
    /**
     * Packed size read through LongPacker.unpack whenever sizeOverride is unspecified.
     */
    var intrinsicSize: Long = 0
    var cachedSize: Long = 9205357640488583168L
    /**
     * Radius used for both axes of every corner; obtainOutline builds a plain rectangle when it is
     * zero or below.
     */
    var cornerRadius = 0f
    /**
     * Memoised result of obtainOutline, cleared by setGeometry.
     */
    var cachedShape: ContainerShape? = null
    /**
     * When set, updateOutline and obtainOutline use this path instead of the rectangle from
     * topLeft and size.
     */
    var clipPath: Path2? = null
    var pendingClipPath: Path2? = null
    var outline: Outline? = null
    /**
     * Set when the platform outline cannot clip, or on API 28 and below for a non-convex path;
     * clipping is then not passed to graphicsLayer.z.
     */
    var clipUnsafe = false
    var paint: PaintWrapper? = null
    /**
     * Reused buffer for the path bounds, so updateOutline does not allocate one on every call.
     */
    var pathBounds: RectF? = null
    /**
     * Holds the current child (primary, primaryList) and, during drawInto, the previous children
     * (secondary, secondaryList).
     */
    val childLayers = ChildLayerTracker()

    companion object {
        init {
            RobolectricCheck.isRobolectric
            RobolectricCheck.isRobolectric
        }
    }

    init {
        graphicsLayer.z(false)
    }

    /**
     * Rebuilds only when isDirty, choosing the clip path, the rounded rectangle, or no outline
     * when clipToOutline is unset and graphicsLayer.J() is not positive; isDirty is cleared in
     * every case.
     */
    fun updateOutline() {
        if (isDirty) {
            if (clipToOutline || graphicsLayer.J() > 0f) {
                val path = clipPath
                if (path != null) {
                    var bounds = pathBounds
                    if (bounds == null) {
                        bounds = RectF()
                        pathBounds = bounds
                    }
                    val internalPath = path.path
                    internalPath.computeBounds(bounds, false)
                    var outline: Outline? = null
                    // Before API 29 setConvexPath needs a convex path, so the old outline is
                    // emptied, clipping is marked unsafe and the local outline stays null, which
                    // skips setAlpha and passes null to graphicsLayer.c.
                    if (Build.VERSION.SDK_INT <= 28 && !internalPath.isConvex) {
                        val o = this.outline
                        o?.setEmpty()
                        clipUnsafe = true
                    } else {
                        outline = this.outline
                        if (outline == null) {
                            outline = Outline()
                            this.outline = outline
                        }
                        // API 30 and later take any path through the helper; earlier versions use
                        // setConvexPath.
                        if (Build.VERSION.SDK_INT >= 30) {
                            OutlineApi30Helper.instance.setPath(outline, path)
                        } else {
                            outline.setConvexPath(internalPath)
                        }
                        clipUnsafe = !outline.canClip()
                    }
                    this.clipPath = path
                    outline?.setAlpha(graphicsLayer.g())
                    // The outline size is the path bounds rounded to whole pixels, e.g. bounds
                    // 10.4 by 7.6 pack as 10 and 8.
                    graphicsLayer.c(outline, LongPacker.pack(Math.round(bounds.width()), Math.round(bounds.height())))
                    // When clipping is requested but the outline cannot clip, graphicsLayer.z gets
                    // false and graphicsLayer.p is called instead.
                    if (clipUnsafe && clipToOutline) {
                        graphicsLayer.z(false)
                        graphicsLayer.p()
                    } else {
                        graphicsLayer.z(clipToOutline)
                    }
                } else {
                    graphicsLayer.z(clipToOutline)
                    val o = this.outline
                    val currentOutline = if (o != null) o else {
                        val newOutline = Outline()
                        this.outline = newOutline
                        newOutline
                    }
                    // Rectangle size is sizeOverride when specified, else the unpacked
                    // intrinsicSize.
                    var size = LongPacker.unpack(intrinsicSize)
                    val offset = topLeft
                    val customSize = sizeOverride
                    if (customSize != 9205357640488583168L) {
                        size = sizeOverride
                    }
                    // Each edge is rounded on its own, e.g. offset (0.4, 1.6) with size 10.2 by
                    // 5.5 gives l=0, t=2, r=11, b=7.
                    val l = Math.round(PackedOffset.getX(offset)).toInt()
                    val t = Math.round(PackedOffset.getY(offset)).toInt()
                    val r = Math.round(PackedOffset.getX(offset) + PackedSize.getWidth(size)).toInt()
                    val b = Math.round(PackedOffset.getY(offset) + PackedSize.getHeight(size)).toInt()
                    currentOutline.setRoundRect(l, t, r, b, cornerRadius)
                    currentOutline.setAlpha(graphicsLayer.g())
                    // Width goes in the high 32 bits and height in the low 32; with the sizes
                    // above this packs 10 and 6.
                    val packedSize = (Math.round(PackedSize.getWidth(size)).toLong() shl 32) or (Math.round(PackedSize.getHeight(size)).toLong() and 0xFFFFFFFFL)
                    graphicsLayer.c(currentOutline, packedSize)
                }
            } else {
                // With neither clipping nor a positive graphicsLayer.J(), a null outline and zero
                // size are passed.
                graphicsLayer.z(false)
                graphicsLayer.c(null, 0L)
            }
        }
        isDirty = false
    }

    /**
     * Acts only when isRecording is set and refCount is zero: decrements the primary child and
     * every child in primaryList, which can cascade down the tree, then calls graphicsLayer.p.
     */
    fun releaseIfUnused() {
        if (isRecording && refCount == 0) {
            val currentLayers = childLayers
            val primary = currentLayers.primary
            if (primary != null) {
                primary.decrementRefCount()
                currentLayers.primary = null
            }
            val objectList = currentLayers.primaryList
            if (objectList != null) {
                val data = objectList.elements
                val meta = objectList.metadata
                val end = meta.size - 2
                if (end >= 0) {
                    var index = 0
                    // Walk the occupied slots of the set and release each child layer
                    while (true) {
                        var slot = meta[index]
                        if (slot and (slot.inv() shl 7) and -9187201950435737472L != -9187201950435737472L) {
                            // count is 8 for each group before end and 7 for the group at end,
                            // after which the loop stops; e.g. index 0 with end 0 gives 8 minus 1,
                            // so 7.
                            val count = 8 - ((index - end).inv() ushr 31)
                            for (bit in 0 until count) {
                                // A metadata byte below 128 marks an occupied slot whose element
                                // sits at index times 8 plus bit.
                                if ((slot and 0xFFL) < 128L) {
                                    (data[(index shl 3) + bit] as GraphicsLayerWrapper).decrementRefCount()
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == end) {
                            break
                        }
                        index++
                    }
                }
                // The set is emptied so a later release does not decrement these children again.
                objectList.clear()
            }
            graphicsLayer.p()
        }
    }

    /**
     * Returns cachedShape when set; otherwise builds a path shape from clipPath or a rectangle
     * from topLeft and the effective size, rounded when cornerRadius is positive, and caches it
     * until setGeometry clears it. E.g. topLeft (10, 20), size 100 by 50 and radius 0 give
     * BoundsRect(10, 20, 110, 70).
     */
    fun obtainOutline(): ContainerShape {
        var shape = cachedShape
        val path = clipPath
        if (shape == null) {
            if (path != null) {
                shape = ContainerShape.PathSource(path)
            } else {
                var size = LongPacker.unpack(intrinsicSize)
                val offset = topLeft
                val customSize = sizeOverride
                if (customSize != 9205357640488583168L) {
                    size = sizeOverride
                }
                val l = PackedOffset.getX(offset)
                val t = PackedOffset.getY(offset)
                val r = PackedSize.getWidth(size) + PackedOffset.getX(offset)
                val b = PackedSize.getHeight(size) + PackedOffset.getY(offset)
                shape = if (cornerRadius > 0f) {
                    // The same radius is used for both axes and all four corners.
                    val radius = DpSizeFactory.create(cornerRadius, cornerRadius)
                    val cornerSize = DpSizeFactory.create(CornerRadius.getX(radius), CornerRadius.getY(radius))
                    ContainerShape.RoundRectSource(RoundRect(l, t, r, b, cornerSize, cornerSize, cornerSize, cornerSize))
                } else {
                    ContainerShape.RectSource(BoundsRect(l, t, r, b))
                }
            }
            cachedShape = shape
        }
        return shape
    }

    /**
     * The release check runs right after the decrement, so a count reaching zero while recording
     * releases the children at once.
     */
    fun decrementRefCount() {
        refCount--
        releaseIfUnused()
    }

    /**
     * Before recording, the previous primary child and primaryList contents move into the
     * secondary slots and primaryList is emptied; childLayers.isDirty is true only while
     * graphicsLayer.E runs with this wrapper and childDrawCallback.
     */
    fun drawInto() {
        val currentLayers = childLayers
        currentLayers.secondary = currentLayers.primary
        val objectList = currentLayers.primaryList
        if (objectList != null && objectList.isNotEmpty()) {
            var replacement = currentLayers.secondaryList
            if (replacement == null) {
                replacement = SnapshotStateFactory.create()
                currentLayers.secondaryList = replacement
            }
            replacement.addAll(objectList)
            objectList.clear()
        }
        currentLayers.isDirty = true
        graphicsLayer.E(density, layoutDirection, this, childDrawCallback)
        currentLayers.isDirty = false
        // After recording, whatever remains in the secondary slots is decremented: the single
        // secondary child and each element of secondaryList, which is then cleared.
        currentLayers.secondary?.decrementRefCount()
        val objectList2 = currentLayers.secondaryList
        if (objectList2 != null && objectList2.isNotEmpty()) {
            val data = objectList2.elements
            val meta = objectList2.metadata
            val end = meta.size - 2
            if (end >= 0) {
                var index = 0
                // Walk the occupied slots of the set and release each child layer
                while (true) {
                    var slot = meta[index]
                    if (slot and (slot.inv() shl 7) and -9187201950435737472L != -9187201950435737472L) {
                        // Same group walk as releaseIfUnused: 8 slots per group, 7 in the group at
                        // end.
                        val count = 8 - ((index - end).inv() ushr 31)
                        for (bit in 0 until count) {
                            if ((slot and 0xFFL) < 128L) {
                                (data[(index shl 3) + bit] as GraphicsLayerWrapper).decrementRefCount()
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (index == end) {
                        break
                    }
                    index++
                }
            }
            objectList2.clear()
        }
    }

    /**
     * Writes through graphicsLayer.l only when graphicsLayer.g() reports a different value, so
     * repeating the same value causes no write.
     */
    fun setAlpha(value: Float) {
        if (graphicsLayer.g() != value) {
            graphicsLayer.l(value)
        }
    }

    /**
     * A change in offset, size or radius, or any clip path being present, resets the cached shape,
     * clip path and unsafe flag, stores the new values and rebuilds the outline at once; otherwise
     * the call does nothing.
     */
    fun setGeometry(newTopLeft: Long, newSize: Long, newCornerRadius: Float) {
        if (!PackedOffset.equalsPacked(topLeft, newTopLeft) || !PackedSize.equalsPacked(sizeOverride, newSize) || cornerRadius != newCornerRadius || clipPath != null) {
            cachedShape = null
            clipPath = null
            isDirty = true
            clipUnsafe = false
            topLeft = newTopLeft
            sizeOverride = newSize
            cornerRadius = newCornerRadius
            updateOutline()
        }
    }
}
