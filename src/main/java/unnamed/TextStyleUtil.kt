/*
 * Holds text-style helpers: default values, a merge that lays given values over a g43 and returns
 * the same instance when nothing would change, and interpolation of discrete values and colors.
 * Throughout, 16L for a color or background, null for an object, and a value for which uj3.d is
 * true all mean that no value was given, so the field from the base style is kept.
 */
package unnamed

object TextStyleUtil {
    val DefaultFontSize = uj3.c(14)
    /**
     * UU.b becomes a uV foreground only when it is not 16L; otherwise the shared ni3.a.a value is
     * used, the same rule merge applies to colors.
     */
    val DefaultBrush: ni3 = if (UU.b != 16L) uV(UU.b) else ni3.a.a
    val UnspecifiedColor = UU.h
    val ZeroFontSize = uj3.c(0)


    fun merge(
        style: g43,
        color: Long,
        brush: zy?,
        alpha: Float,
        fontSize: Long,
        fontWeight: dR0?,
        fontStyle: bR0?,
        fontSynthesis: cR0?,
        fontFamily: GQ0?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: Xt?,
        textGeometricTransform: oi3?,
        localeList: uG1?,
        background: Long,
        textDecoration: ug3?,
        shadow: gU2?,
        platformStyle: Cq2?,
        drawStyle: Ny0?,
    ): g43 {
        // This method -- merge two SpanStyle -- is often used during composition.
        // A lot of times, they should be identical and have no difference.
        // For these scenarios, we do not want to create a new instance of SpanStyle.
        // Hence we compare each subfield and return the self if there is no difference.

        if ((uj3.d(fontSize) || tj3.a(fontSize, style.b)) &&
            (brush != null || color == 16L || color == style.a_4.a()) &&
            (fontStyle == null || fontStyle == style.d) && (fontWeight == null || fontWeight == style.c) &&
            (fontFamily == null || fontFamily === style.f) && (uj3.d(letterSpacing) || tj3.a(letterSpacing, style.h)) &&
            (textDecoration == null || textDecoration == style.m) &&
            brush == style.a_4.d() &&
            (brush == null || alpha == style.a_4.g()) && (fontSynthesis == null || fontSynthesis == style.e)
            && (fontFeatureSettings == null || fontFeatureSettings == style.g) && (baselineShift == null || baselineShift == style.i) &&
            (textGeometricTransform == null || textGeometricTransform == style.j) && (localeList == null || localeList == style.k) &&
            (background == 16L || background == style.l) &&
            (shadow == null || shadow == style.n) && (platformStyle == null || platformStyle == style.o) && (drawStyle == null || drawStyle == style.p)) {
            // The check above covers every argument, and fontFamily is compared by identity with
            // ===, so an equal but distinct family instance still leads to a new g43.
            return style
        }

        val newSpanStyle = style
        // A brush takes precedence over color: an R33 brush has its value combined with alpha
        // through Bg3.b, a dU2 brush is wrapped with alpha by By, and any other brush type throws.
        val newForeground: ni3 = if (brush != null) {
            when (brush) {
                is R33 -> {
                    val modulated = Bg3.b(alpha, brush.a)
                    when {
                        modulated != 16L -> uV(modulated)
                        else -> ni3.a.a
                    }
                }

                is dU2 -> By(brush, alpha)

                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            when {
                color != 16L -> uV(color)

                else -> ni3.a.a
            }
        }

        // Each given value replaces the base field; platformStyle is the exception, since the base
        // style's own o is kept when non-null and the argument only fills a null.
        return g43(
            newSpanStyle.a_4.c(newForeground),
            if (uj3.d(fontSize)) newSpanStyle.b else fontSize,
            fontWeight ?: newSpanStyle.c,
            fontStyle ?: newSpanStyle.d,
            fontSynthesis ?: newSpanStyle.e,
            fontFamily ?: newSpanStyle.f,
            fontFeatureSettings ?: newSpanStyle.g,
            if (uj3.d(letterSpacing)) newSpanStyle.h else letterSpacing,
            baselineShift ?: newSpanStyle.i,
            textGeometricTransform ?: newSpanStyle.j,
            localeList ?: newSpanStyle.k,
            if (background == 16L) newSpanStyle.l else background,
            textDecoration ?: newSpanStyle.m,
            shadow ?: newSpanStyle.n,
            newSpanStyle.o ?: platformStyle,
            drawStyle ?: newSpanStyle.p
        )
    }

    fun <T> lerpDiscrete(fraction: Float, start: T, stop: T): T {
        // The switch happens at exactly 0.5: fraction 0.49 gives start, while 0.5 gives stop.
        return if (fraction < 0.5) start else stop
    }


    fun lerpColor(start: Long, stop: Long, fraction: Float): Long {
        return when {
            // Interpolation runs only when neither value satisfies uj3.d; if either does,
            // lerpDiscrete picks the whole start or stop value instead.
            !uj3.d(start) && !uj3.d(stop) -> {
                when {
                    !uj3.d(start) && !uj3.d(stop) -> {
                        // The color spaces read by tj3.b must match under vj3.a, or the error
                        // names both of them; for matching spaces, uU1.b interpolates the tj3.c
                        // components and the mask keeps bits 32 to 39 of start in the result.
                        val startColorSpace = tj3.b(start)
                        val stopColorSpace = tj3.b(stop)
                        when {
                            !vj3.a(startColorSpace, stopColorSpace) -> {
                                val startColorSpaceName = vj3.b(startColorSpace)
                                val stopColorSpaceName = vj3.b(stopColorSpace)
                                throw IllegalArgumentException(
                                    buildString {
                                        append("Cannot perform operation for ")
                                        append(startColorSpaceName)
                                        append(" and ")
                                        append(stopColorSpaceName)
                                    }
                                )
                            }

                            else -> uj3.e(
                                uU1.b(tj3.c(start), tj3.c(stop), fraction),
                                0xff00000000L and start
                            )
                        }
                    }

                    else -> throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
                }
            }

            else -> lerpDiscrete(fraction, tj3(start), tj3(stop)).a
        }
    }
}
