package unnamed

import android.graphics.Outline
import android.os.Build

/**
 * Turns a ContainerShape into an Outline and a canvas clip. Both are rebuilt lazily, only after
 * dirty is set.
 */
internal class OutlineClipper {

    var shape: ContainerShape? = null
    private var offset: Long = 0L
    private var size: Long = 0L
    // outline cache
    private var outlineValid = true
    private var outlinePath: GraphicsPath? = null

    // ClipPath cache
    private var roundRectPath: GraphicsPath? = null
    private var cornerRadius = 0f
    private var cachedRoundRect: RoundedRect? = null

    private val composeOutline = Outline()

    private var dirty = false // force invalidation
    var clipToOutline = false
    var cannotClip = false

    init {
        composeOutline.alpha = 1f
    }

    /**
     * Clip order: an outline path first, then a rounded rect when cornerRadius > 0, then a plain
     * rect.
     */
    fun draw(canvas: Canvas2) {
        rebuildOutline()
        val path = outlinePath
        if (path != null) {
            canvas.clipPath(path)
        } else if (cornerRadius > 0.0f) {
            // Reuse the cached rounded rect path while it still matches the offset, size and radius
            var rrectPath: GraphicsPath? = roundRectPath
            val roundRect = cachedRoundRect
            // The rounded-rect path is rebuilt only when no path is cached or the cached rect no
            // longer matches the current bounds and radius.
            if (rrectPath == null ||
                !(roundRect != null && roundRect.isSimple() &&
                    roundRect.left == offset.getX() &&
                    roundRect.top == offset.getY() &&
                    roundRect.right == offset.getX() + size.getWidth() &&
                    roundRect.bottom == offset.getY() + size.getHeight() &&
                    roundRect.topLeftRadius.cornerRadiusX() == cornerRadius)
            ) {
                val r = RoundedRect(
                    offset.getX(),
                    offset.getY(),
                    offset.getX() + size.getWidth(),
                    offset.getY() + size.getHeight(),
                    packCornerRadius(cornerRadius, cornerRadius),
                    packCornerRadius(cornerRadius, cornerRadius),
                    packCornerRadius(cornerRadius, cornerRadius),
                    packCornerRadius(cornerRadius, cornerRadius),
                )
                // An existing path is reset and reused rather than allocating a new one on each
                // draw.
                if (rrectPath == null) {
                    rrectPath = obtainPath()
                } else {
                    rrectPath.reset()
                }
                rrectPath.addRoundRect(r)
                cachedRoundRect = r
                roundRectPath = rrectPath
            }
            canvas.clipPath(rrectPath)
        } else {
            canvas.clipRect(
                offset.getX(),
                offset.getY(),
                offset.getX() + size.getWidth(),
                offset.getY() + size.getHeight(),
                1
            )
        }
    }

    /**
     * Return an Outline calculated from the current shape, or null if the current shape
     * can't be converted to an outline.
     */
    fun getOutline(): Outline? {
        rebuildOutline()
        // Returns null when not clipping or when the path could not become an outline.
        return if (clipToOutline && outlineValid) {
            composeOutline
        } else {
            null
        }
    }

    /**
     * Update the clipper's data.
     *
     * @param shape the shape to clip or project into outline
     * @param alpha the target alpha, used in the Outline
     * @param clipToOutline whether or not to clip, also used as the clip parameter
     * @param elevation used to determine if an outline should be constructed
     * @param size to determine if an outline should be constructed, also sets the outline size
     * @return true if the shape changed
     */
    fun update(
        shape: ContainerShape?,
        alpha: Float,
        clipToOutline: Boolean,
        elevation: Float,
        size: Long
    ): Boolean {
        composeOutline.alpha = alpha
        // The shape is compared with equals, so an equal new instance does not force a rebuild.
        var outlineChanged = this.shape != shape
        if (outlineChanged) {
            // a change in shape will immediately invalidate the paths
            this.shape = shape
            dirty = true
        }
        if (this.size != size) {
            // a new size changes the outline and clip bounds
            this.size = size
            dirty = true
        }
        // An outline is needed when clipping is requested or the view has elevation, and never
        // when there is no shape.
        val newClip = shape != null && (clipToOutline || elevation > 0.0f)
        if (this.clipToOutline != newClip) {
            // the clip state changed, so the outline has to be rebuilt
            this.clipToOutline = newClip
            dirty = true
        }

        return outlineChanged
    }

    fun rebuildOutline() {
        if (dirty) {
            // Offset and radius are reset first, so a shape that is neither a rect nor a simple
            // round rect leaves cornerRadius at 0.
            offset = 0L
            cornerRadius = 0f

            // Scrap the outline so that we can recalculate.
            outlinePath = null

            dirty = false
            cannotClip = false
            val shape = shape
            // A zero width or height gives an empty outline, even when a shape is set.
            if (shape != null && clipToOutline && size.getWidth() > 0.0f && size.getHeight() > 0.0f) {
                outlineValid = true
                if (shape is ContainerShape.RectSource) {
                    val rect = shape.rect
                    val offsetX = rect.left
                    val offsetY = rect.top
                    this.offset = packOffset(offsetX, offsetY)
                    // The size is replaced by the rect's own size, so the clip follows the shape
                    // rather than the size passed in.
                    this.size = packSize(rect.width, rect.height)
                    // Outline bounds are whole pixels. For example, 10.6 rounds to 11.
                    composeOutline.setRect(
                        Math.round(rect.left), Math.round(offsetY),
                        Math.round(rect.right), Math.round(rect.bottom),
                    )
                } else if (shape is ContainerShape.RoundRectSource) {
                    val roundRect = shape.roundRect
                    val roundRectRadius = roundRect.topLeftRadius.cornerRadiusX()
                    val offsetX = roundRect.left
                    val offsetY = roundRect.top
                    offset = packOffset(offsetX, offsetY)
                    size = packSize(roundRect.width, roundRect.height)
                    val simple = roundRect.isSimple()
                    if (simple) {
                        composeOutline.setRoundRect(
                            Math.round(offsetX),
                            Math.round(offsetY),
                            Math.round(roundRect.right),
                            Math.round(roundRect.bottom),
                            roundRectRadius,
                        )
                        this.cornerRadius = roundRectRadius
                    } else {
                        // Not a simple rounded rect: build a path for it, reusing our local field
                        var modifiedPath: AndroidGraphicsPath? = modifiedRoundRectPath
                        if (modifiedPath == null) {
                            modifiedPath = obtainPath()
                            modifiedRoundRectPath = modifiedPath
                        }
                        modifiedPath.reset()

                        modifiedPath.addRoundRect(roundRect)
                        setPath(modifiedPath)
                    }
                } else if (shape is ContainerShape.PathSource) {
                    setPath(shape.path)
                }
            } else {
                // No outline to build
                composeOutline.setEmpty()
            }
        }
    }

    private var modifiedRoundRectPath: AndroidGraphicsPath? = null

    fun setPath(path: GraphicsPath) {
        // On API 28 and below, Outline accepts only convex paths. A concave path marks the outline
        // invalid, and draw clips with the path directly.
        if (Build.VERSION.SDK_INT <= 28) {
            if (!path.isConvex) {
                outlineValid = false
                composeOutline.setEmpty()
                cannotClip = true
                outlinePath = path
                return
            }
        }
        if (path is AndroidGraphicsPath) {
            composeOutline.setConvexPath(path.internalPath)
            // Some convex outlines still cannot clip, and cannotClip records that.
            cannotClip = !composeOutline.canClip()
            this.outlinePath = path
        } else {
            // Only AndroidGraphicsPath carries a platform Path that Outline can use.
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
    }
}
