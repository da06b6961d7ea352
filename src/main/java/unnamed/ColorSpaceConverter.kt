package unnamed

import kotlin.math.abs

object ColorSpaceConverter {
    /**
     * Adapts an RGB color space to the [WhitePoints.D65] white point; any other color space
     * is returned unchanged.
     */
    @JvmStatic
    fun toSrgb(colorSpace: ColorSpace3): ColorSpace3 {
        val d65 = WhitePoints.D65
        val adaptation = ChromaticAdaptation.BRADFORD

        // Non-RGB spaces skip adaptation and are returned as is.
        if (ColorSpace2.isSameSpace(colorSpace.model, ColorSpace2.RGB)) {
            val rgb = colorSpace as ClampState
            val srcWhitePoint = rgb.whitePoint
            // White points within the 0.001 chromaticity tolerance count as equal, and the space
            // is returned unchanged.
            if (!isSameWhitePoint(srcWhitePoint, d65)) {
                val dst = d65.xyz
                // Column-major product: the space's own transform runs first, then the adaptation.
                val transform = multiply3x3(
                    computeTransform(adaptation.matrix, srcWhitePoint.xyz, dst),
                    rgb.transform
                )
                // Keeps everything except the white point and the transform. The id is -1 rather
                // than the source's id.
                return ClampState(
                    rgb.text, rgb.primaries, d65, transform, rgb.oetf, rgb.eotf, rgb.min, rgb.max,
                    rgb.transferParameters, -1
                )
            }
        }
        return colorSpace
    }

    /**
     * Computes the chromatic adaptation matrix between two white points. Both white points
     * are transformed in place by [src] first.
     */
    @JvmStatic
    fun computeTransform(
        src: FloatArray, srcWhitePoint: FloatArray, dstWhitePoint: FloatArray
    ): FloatArray {
        // Both white point arrays are overwritten with their transformed values, so callers must
        // not reuse them afterwards.
        multiplyVector3(src, srcWhitePoint)
        multiplyVector3(src, dstWhitePoint)
        // A zero source component makes the ratio infinite, and so the whole matrix.
        val coeffs = floatArrayOf(
            dstWhitePoint[0] / srcWhitePoint[0],
            dstWhitePoint[1] / srcWhitePoint[1],
            dstWhitePoint[2] / srcWhitePoint[2]
        )
        val inverted = invert3x3(src)
        val c0 = coeffs[0]
        val c1 = coeffs[1]
        val c2 = coeffs[2]
        return multiply3x3(
            inverted,
            floatArrayOf(
                src[0] * c0, src[1] * c1, src[2] * c2,
                src[3] * c0, src[4] * c1, src[5] * c2,
                c0 * src[6], c1 * src[7], c2 * src[8]
            )
        )
    }

    /**
     * Returns the inverse of a 3x3 matrix. Multiplying a matrix by its inverse result in
     * the identity matrix:
     *
     * M * M^-1 = I
     *
     * @param m A 3x3 matrix
     *
     * @return The inverse of a 3x3 matrix
     */
    @JvmStatic
    fun invert3x3(m: FloatArray): FloatArray {
        val a = m[0]
        val b = m[3]
        val c = m[6]
        val d = m[1]
        val e = m[4]
        val f = m[7]
        val g = m[2]
        val h = m[5]
        val i = m[8]
        val ei = e * i - f * h
        val fg = f * g - d * i
        val dh = d * h - e * g
        // There is no zero check; a singular matrix yields Infinity or NaN entries.
        val det = c * dh + (b * fg + a * ei)

        val inverted = FloatArray(m.size)
        // Example: diag(2, 4, 5) has det 40 and inverts to diag(0.5, 0.25, 0.2).
        inverted[0] = ei / det
        inverted[1] = fg / det
        inverted[2] = dh / det
        inverted[3] = (c * h - b * i) / det
        inverted[4] = (i * a - c * g) / det
        inverted[5] = (g * b - h * a) / det
        inverted[6] = (b * f - c * e) / det
        inverted[7] = (c * d - f * a) / det
        inverted[8] = (a * e - b * d) / det

        return inverted
    }


    /**
     * Returns a × b, with both arrays in column-major order (indices 0 to 2 form the first
     * column).
     */
    @JvmStatic
    fun multiply3x3(a: FloatArray, b: FloatArray): FloatArray {
        return floatArrayOf(
            a[6] * b[2] + (a[3] * b[1] + a[0] * b[0]),
            a[7] * b[2] + (a[4] * b[1] + a[1] * b[0]),
            b[2] * a[8] + (b[1] * a[5] + b[0] * a[2]),
            a[6] * b[5] + (a[3] * b[4] + a[0] * b[3]),
            a[7] * b[5] + (a[4] * b[4] + a[1] * b[3]),
            b[5] * a[8] + (b[4] * a[5] + b[3] * a[2]),
            a[6] * b[8] + (a[3] * b[7] + a[0] * b[6]),
            a[7] * b[8] + (a[4] * b[7] + a[1] * b[6]),
            a[8] * b[8] + (a[5] * b[7] + a[2] * b[6])
        )
    }

    /**
     * Replaces v with m × v in place; m is column-major.
     */
    @JvmStatic
    fun multiplyVector3(m: FloatArray, v: FloatArray ) {
        val x: Float = v[0].toFloat() * m[0] + v[1].toFloat() * m[3] + v[2].toFloat() * m[6]
        val y: Float = v[0].toFloat() * m[1] + v[1].toFloat() * m[4] + v[2].toFloat() * m[7]
        val z: Float = v[0].toFloat() * m[2] + v[1].toFloat() * m[5] + v[2].toFloat() * m[8]
        v[0] = x
        v[1] = y
        v[2] = z
    }



    @JvmStatic
    fun isSameWhitePoint(a: WhitePoint, b: WhitePoint): Boolean {
        if (a === b) return true
        val ax = a.x
        val ay = a.y
        val bx = b.x
        val by = b.y
        // Compares only the x and y chromaticity, not luminance.
        return abs(ax - bx) < 0.001f && abs(ay - by) < 0.001f
    }

    /**
     * Creates a color space connector that converts colors from the source color
     * space to the destination color space.
     *
     *  * If `source` and `destination` are the same instance, the identity connector
     *  is returned
     *  * If `source` and `destination` both use the RGB model, an adapted connector
     *  is returned
     *  * Otherwise, a generic connector is returned
     *
     * @param source The source color space
     * @param destination The destination color space
     *
     * @return A color transform object
     */
    @JvmStatic
    fun createTransform(source: ColorSpace3, destination: ColorSpace3): ColorSpaceConnector {
        return when {
            // Only the same instance gives identity. Equal but distinct spaces fall through to the
            // other branches.
            source === destination -> IdentityMapper(source, source, 1)
            ColorSpace2.isSameSpace(source.model, ColorSpace2.RGB)
                    && ColorSpace2.isSameSpace(destination.model, ColorSpace2.RGB) -> ColorSpaceConnector.AdaptedConnector(
                source as ClampState, destination as ClampState
            )
            else -> ColorSpaceConnector(source, destination, 0)
        }
    }
}
