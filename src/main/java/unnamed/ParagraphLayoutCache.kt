/*
 * Caches a paragraph's intrinsics and measured height for one text, style and density.
 * updateDensity must supply a density before any measurement, because resolveIntrinsics
 * dereferences it; a changed density discards every cached result. heightForWidth goes through
 * layoutParagraph, which reuses intrinsics from resolveIntrinsics while the layout direction stays
 * the same.
 */
package unnamed

class ParagraphLayoutCache(
    var text: String,
    var style: oj3,
    var fontFamilyResolver: GQ0.a,
    var overflow: Int,
    var softWrap: Boolean,
    var maxLines: Int,
    var minLines: Int,
) {
    var density: Br0? = null
    var needsLayout = false
    var paragraphIntrinsics: wm2? = null
    var cachedLayoutDirection: kw1? = null
    var textLayoutParams: NZ1? = null
    var paragraph: Hb? = null
    var lastDensity: Long = ag1.a
    /**
     * Packs density in the upper 32 bits and font scale in the lower 32 as float bits, which is
     * how toString decodes it.
     */
    var lastSize: Long = Ch1.a(0, 0)

    var constraints = Sl1.i(0, 0, 0, 0)

    fun updateDensity(newDensity: Br0?) {
        val oldDensity = density
        val newDensityInt = if (newDensity != null) ag1.a(newDensity.density, newDensity.B0()) else ag1.a

        // The first density is simply stored; later, a null or differently packed density clears
        // paragraph, intrinsics, direction, size caches and constraints, while an equal one
        // changes nothing.
        if (oldDensity == null) {
            density = newDensity
            lastDensity = newDensityInt
        } else if (newDensity == null || lastDensity != newDensityInt) {
            density = newDensity
            lastDensity = newDensityInt
            paragraph = null
            paragraphIntrinsics = null
            cachedLayoutDirection = null
            cachedWidth = -1
            cachedHeight = -1
            constraints = Sl1.i(0, 0, 0, 0)
            lastSize = Ch1.a(0, 0)
            needsLayout = false
        }
    }

    // width and height cache (for calculating intrinsic at different sizes)
    var cachedWidth: Int = -1
    /**
     * -1 means no height is cached; only the most recent width is remembered, so a different width
     * recomputes and replaces it.
     */
    var cachedHeight: Int = -1

    fun heightForWidth(width: Int, layoutDirection: kw1): Int {
        val cachedWidth = cachedWidth
        val cachedHeight = cachedHeight
        // Example: after heightForWidth(200) returned 48, another call with 200 returns 48 without
        // laying out again.
        if (width == cachedWidth && cachedWidth != -1) return cachedHeight

        return xg3.a(
            layoutParagraph(
                Sl1.a(0, width, 0, Int.MAX_VALUE),
                layoutDirection
            ).d()
        ).also {
            this.cachedWidth = width
            this.cachedHeight = it
        }
    }

    fun resolveIntrinsics(layoutDirection: kw1): wm2 {
        val localIntrinsics = paragraphIntrinsics
        // we can reuse paragraph intrinsics only if layout direction for resolving text direction
        // didn't change since the intrinsics were calculated.
        if (localIntrinsics == null || layoutDirection != cachedLayoutDirection || localIntrinsics.a()) {
            cachedLayoutDirection = layoutDirection

            val newIntrinsics = Jb(
                text,
                pj3.a(style, layoutDirection),
                emptyList(),
                emptyList(),
                fontFamilyResolver,
                density!!
            )

            paragraphIntrinsics = newIntrinsics
        }
        return paragraphIntrinsics!!
    }

    fun layoutParagraph(layoutConstraints: Long, layoutDirection: kw1): Hb {
        val intrinsics = resolveIntrinsics(layoutDirection)
        val finalConstraints = hx1.b(layoutConstraints, softWrap, overflow, intrinsics.c())

        return Hb(
            intrinsics as Jb,
            if (!softWrap && bj3.a(overflow, 2)) {
                1
            } else {
                maxLines.coerceAtLeast(1)
            },
            bj3.a(overflow, 2),
            finalConstraints
        )
    }

    override fun toString(): String {
        return "ParagraphLayoutCache(paragraph=${if (paragraph != null) "<paragraph>" else "null"}, lastDensity=" +
            "InlineDensity(density=${Float.fromBits((lastDensity shr 32).toInt())}" +
            ", fontScale=${Float.fromBits((lastDensity and 0xffffffffL).toInt())}))"
    }
}
