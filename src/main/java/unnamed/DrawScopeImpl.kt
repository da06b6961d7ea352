/*
 * Turns each draw call into exactly one call on the canvas held in drawParams, with a paint
 * prepared for that call. Two paints are created lazily and then reused: a fill paint and a stroke
 * paint, chosen by getPaint from the DrawStyle. obtainPaint prepares the paint for Brush-based and
 * image draws, and applyPaint prepares it for color-based draws; both write most properties only
 * when they differ from the paint's current value. DrawContextImpl reads and writes the same
 * DrawParams fields, and draws read the canvas and size at call time, so the canvas, size, density
 * and layout direction must be set through drawContext before drawing.
 */
package unnamed

/**
 * Default implementation of [DrawScope2] which provides a simple implementation to draw the
 * operations to a [Canvas2]
 */
class DrawScopeImpl : DrawScope2 {

    /**
     * Fill paint shared by every fill-style draw. getPaint creates it on first use with style 0
     * and caches it here, so settings from one draw stay on it until a later draw overwrites them.
     */
    @JvmField
    var fillPaint: PaintWrapper? = null

    /**
     * Stroke paint shared by stroke-style draws, drawPoints and drawLine. getStrokePaint creates
     * it with style 1, and because it is reused, each caller rewrites the properties it relies on.
     */
    @JvmField
    var strokePaint: PaintWrapper? = null

    /**
     * Mutable state read by every draw call. It starts with a NoOpCanvas and a zero size, so
     * anything drawn before drawContext sets a real canvas goes to that NoOpCanvas instance.
     */
    @JvmField
    @PublishedApi
    internal val drawParams = DrawParams(
        density = DefaultDensities.standard,
        layoutDirection = LayoutDirection.Ltr,
        canvas = NoOpCanvas(),
        size = 0L
    )

    /**
     * Every property of this context except layer reads and writes drawParams, so changing it
     * changes what later draws use.
     */
    override val drawContext: DrawContextImpl = DrawContextImpl()

    /**
     * Holds the density, layout direction, target canvas and packed size; all fields are var, so
     * they are updated in place rather than replaced.
     */
    @PublishedApi
    internal data class DrawParams(
        var density : DensityScope,
        var layoutDirection : LayoutDirection,
        var canvas : Canvas2,
        var size : Long,
    ) {
        // Size is packed into a Long, so Size1.asString renders it instead of printing the raw
        // number.
        override fun toString(): String =
            "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas + ", size=" + Size1.asString(size) + ")"
    }

    /**
     * Density and font scale are read from the DensityScope currently stored in drawParams, so
     * they follow changes made through drawContext.
     */
    override fun getDensity() = drawParams.density.density

    override fun getFontScale() = drawParams.density.fontScale

    override fun getLayoutDirection() = drawParams.layoutDirection

    /**
     * Returns the cached fill paint when the style equals FillStyle.instance, creating it with
     * style 0 on first use. For a StrokeStyle2 it takes the shared stroke paint and copies width,
     * cap, miter and join from the style, writing each one only on a mismatch. Any other DrawStyle
     * throws NoWhenBranchMatchedException. Calls with the same kind of style return the same
     * object, so callers mutate shared state.
     */
    fun getPaint(ny : DrawStyle) : PaintWrapper {
        return if (ny == FillStyle.instance) {
            fillPaint ?: PaintCache.create().also {
                it.setStyle(0)
                fillPaint = it
            }
        } else if (ny is StrokeStyle2) {
            getStrokePaint().apply {
                val right = ny.width
                if (nativePaint.strokeWidth != right) {
                    setStrokeWidth(right)
                }
                // Cap and join are compared through StrokeCapUtil.isSame and StrokeJoinUtil.isSame
                // rather than with !=, and the setter runs only when they report a difference.
                val capPlatform = getStrokeCap()
                val right2 = ny.cap
                if (!StrokeCapUtil.isSame(capPlatform, right2)) {
                    setStrokeCap(right2)
                }
                val right3 = ny.miter
                if (nativePaint.strokeMiter != right3) {
                    setStrokeMiter(right3)
                }
                val joinPlatform = getStrokeJoin()
                val right4 = ny.join
                if (!StrokeJoinUtil.isSame(joinPlatform, right4)) {
                    setStrokeJoin(right4)
                }
                if ((null as Any?) != null) {
                    resetPathEffect()
                }
            }
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * With a Brush, the brush applies itself to the paint using the alpha value and the scope's
     * size. Without one, the shader is cleared, the color is forced to Color2.Black and the alpha
     * is set to the given value. For example, drawImageRect with alpha 0.5 gets a Color2.Black
     * paint at alpha 0.5. The color filter, blend mode code and filter quality code are then taken
     * from the arguments.
     */
    fun obtainPaint(
        zy1: Brush ?,
        ny : DrawStyle,
        f : Float,
        vu: ColorFilterWrapper ?,
        i: Int,
        i1: Int,
    ): PaintWrapper {
        val paint = getPaint(ny)
        if (zy1 != null) {
            zy1.applyTo(f, size, paint)
        } else {
            if (paint.shader != null) {
                paint.setShader(null)
            }
            val b1 = Color2.Black
            if (paint.getColor() != b1) {
                paint.setColor(b1)
            }
            // Alpha is compared directly as a float, so any difference, however small, triggers
            // setAlpha.
            if (paint.getAlpha() != f) {
                paint.setAlpha(f)
            }
        }
        if (paint.colorFilter != vu) {
            paint.setColorFilter(vu)
        }
        if (!BlendModes.isSame(
                paint.blendMode,
                i
            )
        ) {
            paint.setBlendMode(i)
        }
        // The paint's current filter quality is read back as 1 when bitmap filtering is on and as
        // 0 otherwise, then compared with the requested code, so setFilterQuality runs only on a
        // mismatch.
        if (!FilterQualities.isSame(
                if (paint.nativePaint.isFilterBitmap) {
                    1
                } else {
                    0
                },
                i1
            )
        ) {
            paint.setFilterQuality(i1)
        }
        return paint
    }

    /**
     * Draws through canvas.drawRoundRect. The first Long gives left and top, adding the packed
     * size gives right and bottom, and the corner radius Long gives both radii. For example,
     * offset (10, 20) with size (30, 40) gives the box 10,20 to 40,60. The color is applied at
     * alpha multiplier 1.0 with blend mode code 3.
     */
    override fun drawRect(
        color : Long,
        l: Long,
        l1: Long,
        l2: Long,
        ny : DrawStyle,
    ) {
        drawParams.canvas.drawRoundRect(
            Offset2.x(l),
            Offset2.y(l),
            Offset2.x(l) + Size1.width(l1),
            Offset2.y(l) + Size1.height(
                l1
            ),
            CornerRadius.x(l2),
            CornerRadius.y(l2),
            applyPaint(
                this,
                color,
                ny, 1.0f,
                3
            )
        )
    }

    /**
     * Passes the first Long to applyPaint as the color. The second Long is read as the top-left
     * offset and the third as the size, which are drawn with canvas.drawRect using the float as
     * the alpha multiplier and the Int as the blend code.
     */
    override fun drawOval(l: Long, l1: Long, l2: Long, f: Float, ny : DrawStyle, i: Int) {
        val canvas: Canvas2 = this.drawParams.canvas
        val left = Offset2.x(l1)
        val top = Offset2.y(l1)
        val left2 = Offset2.x(l1)
        val right = l2
        canvas.drawRect(
            left,
            top,
            left2 + Size1.width(
                right
            ),
            Offset2.y(l1) + Size1.height(
                right
            ),
            applyPaint(
                this,
                l,
                ny,
                f,
                i
            )
        )
    }

    /**
     * Uses the same offset-plus-size geometry as drawRect. The paint comes from obtainPaint with
     * the brush, no color filter, blend code 3 and filter quality code 1.
     */
    override fun drawRoundRectWithBrush(
        zy1: Brush,
        l: Long,
        l1: Long,
        l2: Long,
        f: Float,
        ny : DrawStyle
    ) {
        val canvas: Canvas2 = this.drawParams.canvas
        val left = Offset2.x(l)
        val top = Offset2.y(l)
        val right = l1
        val left2 = Offset2.x(l)
        val right2 = Size1.width(right)
        val left3 = Offset2.y(l)
        val right3 = Size1.height(
            right
        )
        canvas.drawRoundRect(
            left,
            top,
            right2 + left2,
            right3 + left3,
            CornerRadius.x(l2),
            CornerRadius.y(
                l2
            ),
            obtainPaint(
                zy1, ny, f,
                null, 3, 1
            )
        )
    }

    /**
     * Bounds are the offset plus the size, as in drawRect. The first two floats pass unchanged
     * into canvas.drawArc, and the third becomes the alpha multiplier in applyPaint. The style is
     * always a StrokeStyle2, so getPaint takes the stroke branch.
     */
    override fun drawArc(
        l: Long,
        f: Float,
        f1: Float,
        l1: Long,
        l2: Long,
        f2: Float,
        d: StrokeStyle2,
    ) {
        val canvas: Canvas2 = this.drawParams.canvas
        val floatX = Offset2.x(l1)
        val floatY = Offset2.y(l1)
        val translationX = Offset2.x(l1)
        val rotation = Offset2.y(l1)
        canvas.drawArc(
            floatX,
            floatY,
            Size1.width(
                l2
            ) + translationX,
            Size1.height(
                l2
            ) + rotation,
            f,
            f1,
            applyPaint(
                this,
                l,
                d,
                f2,
                3
            )
        )
    }

    /**
     * The float and the second Long go to canvas.drawCircle unchanged; the paint uses the first
     * Long as the color at alpha multiplier 1.0.
     */
    override fun drawCircle(l: Long, f: Float, l1: Long, ny : DrawStyle) {
        drawParams.canvas.drawCircle(
            f,
            l1,
            applyPaint(
                this,
                l,
                ny,
                1.0f,
                3
            )
        )
    }

    /**
     * Has the same geometry as drawRectWithBrush's round-rect counterpart, but without corner
     * radii: obtainPaint gets no color filter, blend code 3 and filter quality code 1.
     */
    override fun drawRectWithBrush(zy1: Brush, l: Long, l1: Long, f: Float, ny : DrawStyle) {
        val canvas: Canvas2 = this.drawParams.canvas
        val left = Offset2.x(l)
        val top = Offset2.y(l)
        val left2 = Offset2.x(l)
        val right = l1
        val left4 = Offset2.y(l)
        canvas.drawRect(
            left,
            top,
            Size1.width(
                right
            ) + left2, Size1.height(
                right
            ) + left4, obtainPaint(
                zy1, ny, f,
                null, 3, 1
            )
        )
    }

    /**
     * Hands the ImageBitmapHandle to canvas.drawPath with a brush paint whose blend code comes
     * from the caller.
     */
    override fun drawImageWithBrush(
        jn: ImageBitmapHandle,
        zy1: Brush,
        f: Float,
        ny : DrawStyle,
        i: Int
    ) {
        val canvas: Canvas2 = this.drawParams.canvas
        canvas.drawPath(
            jn, obtainPaint(
                zy1,
                ny, f, null, i, 1
            )
        )
    }

    /**
     * Sets up the shared stroke paint directly, without getPaint: the color comes from the first
     * Long, shader and color filter are cleared, blend code is 3, width is the float, miter is
     * 4.0, cap comes from the Int, join code is 0 and filter quality code is 1. It then draws a
     * single canvas.drawLine between the second and third Longs.
     */
    override fun drawPoints(
        l: Long,
        l1: Long,
        l2: Long,
        f: Float,
        i: Int,
    ) {
        val canvas: Canvas2 = this.drawParams.canvas
        val strokePaint = getStrokePaint()
        if (strokePaint.getColor() != l) {
            strokePaint.setColor(l)
        }
        if (strokePaint.shader != null) {
            strokePaint.setShader(null)
        }
        if (strokePaint.colorFilter != null) {
            strokePaint.setColorFilter(null)
        }
        if (!BlendModes.isSame(strokePaint.blendMode, 3)) {
            strokePaint.setBlendMode(3)
        }
        if (strokePaint.nativePaint.strokeWidth != f) {
            strokePaint.setStrokeWidth(f)
        }
        if (strokePaint.nativePaint.strokeMiter != 4.0f) {
            strokePaint.setStrokeMiter(4.0f)
        }
        if (!StrokeCapUtil.isSame(strokePaint.getStrokeCap(), i)) {
            strokePaint.setStrokeCap(i)
        }
        if (!StrokeJoinUtil.isSame(strokePaint.getStrokeJoin(), 0)) {
            strokePaint.setStrokeJoin(0)
        }
        if ((null as Any?) != null) {
            strokePaint.resetPathEffect()
        }
        if (!FilterQualities.isSame(
                if (strokePaint.nativePaint.isFilterBitmap) {
                    1
                } else {
                    0
                },
                1
            )
        ) {
            strokePaint.setFilterQuality(1)
        }
        canvas.drawLine(l1, l2, strokePaint)
    }

    /**
     * Color-based counterpart of drawImageWithBrush: the Long is the color, scaled by the float in
     * applyPaint with blend code 3.
     */
    override fun drawImage(jn: ImageBitmapHandle, l: Long, f: Float, ny : DrawStyle) {
        drawParams.canvas.drawPath(
            jn, applyPaint(
                this,
                l,
                ny,
                f,
                3
            )
        )
    }

    /**
     * All four Longs pass through to canvas.drawImageRect. obtainPaint gets no brush, so the paint
     * is Color2.Black at the given alpha, with the caller's color filter, blend code and filter
     * quality code.
     */
    override fun drawImageRect(
        ed: ImageBitmapHolder,
        l: Long,
        l1: Long,
        l2: Long,
        l3: Long,
        f: Float,
        ny : DrawStyle,
        vu: ColorFilterWrapper?,
        i: Int,
        i1: Int,
    ) {
        drawParams.canvas.drawImageRect(
            ed, l, l1, l2, l3, obtainPaint(
                null,
                ny, f, vu, i,
                i1
            )
        )

    }

    /**
     * Draws the holder through canvas.drawImage with a brushless paint at alpha 1, the given color
     * filter, blend code 3 and filter quality code 1.
     */
    override fun drawPath(ed: ImageBitmapHolder, ny : DrawStyle, ew: ColorFilterHolder) {
        drawParams.canvas.drawImage(ed,obtainPaint(null,ny,1f,ew,3,1))
    }

    /**
     * Works like drawPoints, except that the BrushValue applies itself to the stroke paint using
     * alpha f1 and the scope's size, so color and shader are left to it. Width comes from f, and
     * cap and join are both forced to code 0.
     */
    override fun drawLine(r: BrushValue, offset: Long, offset3: Long, f: Float, f1: Float) {
        val canvas: Canvas2 = drawParams.canvas
        val strokePaint: PaintWrapper = getStrokePaint()
        r.applyTo(
            f1,
            size,
            strokePaint
        )
        if (strokePaint.colorFilter != null) {
            strokePaint.setColorFilter(null)
        }
        if (!BlendModes.isSame(strokePaint.blendMode, 3)) {
            strokePaint.setBlendMode(3)
        }
        if (strokePaint.nativePaint.strokeWidth != f) {
            strokePaint.setStrokeWidth(f)
        }
        if (strokePaint.nativePaint.strokeMiter != 4.0f) {
            strokePaint.setStrokeMiter(4.0f)
        }
        if (!StrokeCapUtil.isSame(
                strokePaint.getStrokeCap(),
                0
            )
        ) {
            strokePaint.setStrokeCap(0)
        }
        if (!StrokeJoinUtil.isSame(strokePaint.getStrokeJoin(), 0)) {
            strokePaint.setStrokeJoin(0)
        }
        if ((null as Any?) != null) {
            strokePaint.resetPathEffect()
        }
        if (!FilterQualities.isSame(
                if (strokePaint.nativePaint.isFilterBitmap) {
                    1
                } else {
                    0
                },
                1
            )
        ) {
            strokePaint.setFilterQuality(1)
        }
        canvas.drawLine(offset, offset3, strokePaint)
    }

    /**
     * Later calls return the same object until the strokePaint field is replaced.
     */
    fun getStrokePaint(): PaintWrapper {
        return strokePaint ?: PaintCache.create().also {
            it.setStyle(1)
            strokePaint = it
        }
    }

    companion object {
        /**
         * Color-based paint setup shared by drawRect, drawOval, drawArc, drawCircle and drawImage.
         * A multiplier of exactly 1.0 keeps the color unchanged; any other value multiplies the
         * color's own alpha. For example, a color with alpha 0.8 and multiplier 0.5 becomes the
         * same color with alpha 0.4. Shader and color filter are cleared, the blend code comes
         * from the caller and filter quality is fixed at code 1.
         */
        @JvmStatic
        fun applyPaint(
            scope: DrawScopeImpl,
            l: Long,
            ny : DrawStyle,
            f: Float,
            i: Int,
        ): PaintWrapper {
            val paint = scope.getPaint(ny)
            val color = if (f == 1.0f) l else Color2.copyWithAlpha(Color2.alphaOf(l) * f, l)
            if (paint.getColor() != color) {
                paint.setColor(color)
            }
            if (paint.shader != null) {
                paint.setShader(null)
            }
            if (paint.colorFilter != null) {
                paint.setColorFilter(null)
            }
            if (!BlendModes.isSame(
                    paint.blendMode,
                    i
                )
            ) {
                paint.setBlendMode(i)
            }
            if (!FilterQualities.isSame(
                    if (paint.nativePaint.isFilterBitmap) {
                        1
                    } else {
                        0
                    }, 1
                )
            ) {
                paint.setFilterQuality(
                    1
                )
            }
            return paint
        }
    }

    /**
     * The accessors forward to the outer scope's drawParams. This class's own drawParams field is
     * a separate DrawContextState built from this context, and the accessors do not use it; layer
     * is stored only here.
     */
    inner class DrawContextImpl {

        @JvmField
        val drawParams = DrawContextState(this)

        var canvas : Canvas2

            get() = this@DrawScopeImpl.drawParams.canvas
            set(value) {
                this@DrawScopeImpl.drawParams.canvas = value
            }

        var density: DensityScope
            get() = this@DrawScopeImpl.drawParams.density
            set(value) {
                this@DrawScopeImpl.drawParams.density = value
            }

        var layoutDirection: LayoutDirection
            get() = this@DrawScopeImpl.drawParams.layoutDirection
            set(value) {
                this@DrawScopeImpl.drawParams.layoutDirection = value
            }

        /**
         * Brushes read this packed size when applying themselves in obtainPaint and drawLine, so
         * it must be set before brush draws.
         */
        var size: Long
            get() = this@DrawScopeImpl.drawParams.size
            set(value) {
                this@DrawScopeImpl.drawParams.size = value
            }

        var layer : GraphicsLayerWrapper ? = null
    }

}
