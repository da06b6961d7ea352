/*
 * Lays out and draws a Painter, optionally sizing content to the painter's intrinsic size. Each
 * intrinsic-measure method and measure route constraints through computeScaledConstraints. That
 * method either keeps the incoming bounds or scales the painter's intrinsic size by contentScale
 * to fit them. measure then places the single child at the origin. draw repeats the scaling
 * against the laid-out size, aligns it, shifts the canvas, draws the painter with alpha and
 * colorFilter, undoes the shift and continues the node chain. painter, alignment and contentScale
 * are lateinit and must be set before any of these run.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * Element that draws a [Painter].
 */
class PainterModifier : Modifier.Node(), LayoutModifier2, DrawModifier2 {
    /**
     * Read by every measure and draw path, so reading it before assignment throws.
     */
    lateinit var painter: Painter
    var sizeToIntrinsics: Boolean = false
    lateinit var alignment: Alignment
    lateinit var contentScale: ContentScale
    /**
     * Passed unchanged to painter.draw, so the 0f default draws fully transparent until set.
     */
    var alpha: Float = 0f
    var colorFilter: ColorFilter? = null

    // True when sizing to intrinsics is on and the painter has a specified size.
    fun shouldSizeToIntrinsics(): Boolean {
        return sizeToIntrinsics && painter.intrinsicSize != 9205357640488583168L
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * Only consider the layout preferred size if shouldSizeToIntrinsics() is true
     */
    override fun minIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        // With intrinsic sizing, the larger of the scaled width for this height and the child's
        // own minimum wins; a scaled 120 and a child 80 give 120.
        return if (shouldSizeToIntrinsics()) {
            val constraints = computeScaledConstraints(ConstraintsFactory.create(0, height, 7))
            maxOf(Constraints2.minWidth(constraints), measurable.minIntrinsicWidth(height))
        } else measurable.minIntrinsicWidth(height)
    }

    override fun maxIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return if (shouldSizeToIntrinsics()) {
            val constraints = computeScaledConstraints(ConstraintsFactory.create(0, height, 7))
            // The scaled width is read back from the minWidth of the returned constraints, as in
            // every intrinsic method here.
            maxOf(Constraints2.minWidth(constraints), measurable.maxIntrinsicWidth(height))
        } else measurable.maxIntrinsicWidth(height)
    }

    override fun minIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return if (shouldSizeToIntrinsics()) {
            // Heights mirror the width case, with the given width fixed and the scaled height
            // compared against the child's.
            val constraints = computeScaledConstraints(ConstraintsFactory.create(width, 0, 13))
            maxOf(Constraints2.minHeight(constraints), measurable.minIntrinsicHeight(width))
        } else measurable.minIntrinsicHeight(width)
    }

    override fun maxIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return if (shouldSizeToIntrinsics()) {
            val constraints = computeScaledConstraints(ConstraintsFactory.create(width, 0, 13))
            maxOf(Constraints2.minHeight(constraints), measurable.maxIntrinsicHeight(width))
        } else measurable.maxIntrinsicHeight(width)
    }

    override fun measure(
        scope: MeasureScope2,
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {
        // The child is measured under the scaled constraints, and the layout takes exactly the
        // child's size.
        val placeable = measurable.measure(computeScaledConstraints(constraints))
        return MeasureScope2.layout(scope, placeable.width, placeable.height) { placementScope: Any? ->
            LayoutPlaceable.PlacementScope.placeRelative(
                placementScope as LayoutPlaceable.PlacementScope,
                placeable,
                0,
                0
            )
        }
    }

    /**
     * We would like to size the content of our [Layout] to have a matching aspectRatio to the
     * original painter passed in. This helps maintain the original size of the [Painter] while
     * still attempting to satisfy the incoming [Constraints]. Always try to satisfy the constraints
     * so a aspect ratio is chosen that safely fits into the incoming [Constraints]
     */
    fun computeScaledConstraints(constraints: Long): Long {
        // Bounded means both maxima are finite; fixed means each minimum equals its maximum.
        val hasBoundedDimens = Constraints2.hasBoundedWidth(constraints) &&
                Constraints2.hasBoundedHeight(constraints)
        val hasFixedDimens = Constraints2.hasFixedWidth(constraints) &&
                Constraints2.hasFixedHeight(constraints)
        // Keep the incoming constraints when they are fixed, or when they are bounded and the
        // painter's intrinsic size is not used
        if (((!shouldSizeToIntrinsics() && hasBoundedDimens) || hasFixedDimens)) {
            // Both maxima go into the copy, so bounds of 0..300 by 0..200 without intrinsic sizing
            // yield a 300 by 200 result.
            return Constraints2.copy(
                constraints,
                Constraints2.maxWidth(constraints),
                0,
                Constraints2.maxHeight(constraints),
                0,
                10
            )
        }
        val painterIntrinsicSize = painter.intrinsicSize
        // An unknown or non-finite painter dimension falls back to the constraints' minimum on
        // that axis.
        val intrinsicWidth = if (isWidthFinite(painterIntrinsicSize)) {
            Math.round(PackedSize.width(painterIntrinsicSize))
        } else {
            Constraints2.minWidth(constraints)
        }

        val intrinsicHeight = if (isHeightFinite(painterIntrinsicSize)) {
            Math.round(PackedSize.height(painterIntrinsicSize))
        } else {
            Constraints2.minHeight(constraints)
        }

        // Clamps the intrinsic size into the incoming range; a 400 by 100 painter in 0..300 by
        // 0..200 becomes 300 by 100.
        val constrainedSize = DpPacker.pack(
            ConstraintsFactory.constrainWidth(intrinsicWidth, constraints).toFloat(),
            ConstraintsFactory.constrainHeight(intrinsicHeight, constraints).toFloat()
        )

        // Scale the width and height appropriately based on the given constraints.
        val scaledSize = if (shouldSizeToIntrinsics()) {
            // Keeps the painter's finite dimensions and fills only non-finite ones from the
            // clamped size.
            val intrinsicSize = DpPacker.pack(
                if (!isWidthFinite(painter.intrinsicSize)) {
                    PackedSize.width(constrainedSize)
                } else {
                    PackedSize.width(painter.intrinsicSize)
                },
                if (!isHeightFinite(painter.intrinsicSize)) {
                    PackedSize.height(constrainedSize)
                } else {
                    PackedSize.height(painter.intrinsicSize)
                }
            )
            // Zero size when the constrained size has no area
            if (PackedSize.width(constrainedSize) == 0f || PackedSize.height(constrainedSize) == 0f) {
                0L
            } else {
                // For a fitting scale, 400 by 100 into 300 by 100 gives factor 0.75 and a 300 by
                // 75 result.
                ScaleFactorOps.times(
                    intrinsicSize,
                    contentScale.computeScaleFactor(intrinsicSize, constrainedSize)
                )
            }
        } else {
            constrainedSize
        }

        // The scaled size is rounded and clamped again so it never leaves the incoming bounds.
        return Constraints2.copy(
            constraints,
            ConstraintsFactory.constrainWidth(Math.round(PackedSize.width(scaledSize)), constraints),
            0,
            ConstraintsFactory.constrainHeight(Math.round(PackedSize.height(scaledSize)), constraints),
            0,
            10
        )
    }

    override fun draw(dw: MeasureScope) {
        val intrinsicSize = painter.intrinsicSize
        val hasFiniteWidth = isWidthFinite(intrinsicSize)
        val scope = dw.scope
        // The source size uses the painter's finite dimensions and the layout size for any missing
        // ones.
        val srcSize = DpPacker.pack(
            if (hasFiniteWidth) PackedSize.width(intrinsicSize) else PackedSize.width(scope.size),
            if (isHeightFinite(intrinsicSize)) PackedSize.height(intrinsicSize) else PackedSize.height(scope.size)
        )

        val scaledSize = if (PackedSize.width(scope.size) == 0f || PackedSize.height(scope.size) == 0f) {
            // Zero size when the layout has no area
            0L
        } else {
            ScaleFactorOps.times(srcSize, contentScale.computeScaleFactor(srcSize, scope.size))
        }

        // Alignment works on whole pixels and gets the layout direction, so start and end
        // placements follow right-to-left layouts.
        val alignedPosition = alignment.align(
            RangeUtils.pack(
                Math.round(PackedSize.width(scaledSize)),
                Math.round(PackedSize.height(scaledSize))
            ),
            RangeUtils.pack(
                Math.round(PackedSize.width(scope.size)),
                Math.round(PackedSize.height(scope.size))
            ),
            dw.layoutDirection
        )

        // The horizontal offset sits in the upper 32 bits and the vertical in the lower.
        val dx = (alignedPosition shr 32).toInt().toFloat()
        val dy = (alignedPosition and 0xffffffffL).toInt().toFloat()

        scope.drawContext.canvas.translate(dx, dy)
        // The finally block undoes the shift even when painter.draw throws, so later drawing is
        // not left offset.
        try {
            painter.draw(dw, scaledSize, alpha, colorFilter)
        } finally {
            scope.drawContext.canvas.translate(-dx, -dy)
        }

        // Runs after the canvas is restored, so the following nodes draw from the unshifted
        // origin.
        dw.drawNodeChain()
    }

    override fun toString(): String {
        return "PainterModifier(painter=$painter, " +
                "sizeToIntrinsics=$sizeToIntrinsics, " +
                "alignment=$alignment, " +
                "alpha=$alpha, " +
                "colorFilter=$colorFilter)"
    }

    companion object {
        // 9205357640488583168L is the packed unspecified size.
        @JvmStatic
        fun isHeightFinite(size: Long): Boolean {
            // Returns false for the sentinel size compared in shouldSizeToIntrinsics, and for an
            // infinite or NaN height; isWidthFinite applies the same test to the width.
            if (!PackedSize.areEqual(size, 9205357640488583168L)) {
                val height = PackedSize.height(size)
                if (!height.isInfinite() && !height.isNaN()) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isWidthFinite(size: Long): Boolean {
            if (!PackedSize.areEqual(size, 9205357640488583168L)) {
                val width = PackedSize.width(size)
                if (!width.isInfinite() && !width.isNaN()) {
                    return true
                }
            }
            return false
        }
    }
}
