/*
 * Converts packed colors between color spaces. The base connector reads a color's channels into
 * three components through the target space, scales each by a per-axis factor when the companion
 * chose one, and rebuilds the color with its alpha through the destination space. AdaptedConnector
 * handles an RGB pair instead. It folds both spaces' matrices and any white-point adaptation into
 * one 3x3 matrix at construction, then applies it between the source's linearizing and the
 * destination's delinearizing transfer functions.
 */
package unnamed

import java.util.Arrays

 /**
  * The properties are used by position: channels are read through target and written through
  * destination, source is the last fromXyz argument, and a null adaptation skips scaling.
  */
 open class ColorSpaceConnector( val source: ColorSpace3, val target: ColorSpace3, val destination: ColorSpace3, val adaptation: FloatArray?) {
    /**
     * to becomes source, while from and to become target and destination; each of them is swapped
     * for ColorSpaceConverter.toSrgb's result when its model is ColorSpace2.RGB.
     */
    constructor(from: ColorSpace3, to: ColorSpace3, mode: Int) : this(
        to, if (ColorSpace2.isSameSpace(
                from.model,
                ColorSpace2.RGB
            )
        ) ColorSpaceConverter.toSrgb(from) else from, if (ColorSpace2.isSameSpace(
                to.model,
                ColorSpace2.RGB
            )
        ) ColorSpaceConverter.toSrgb(to) else to, adaptationFor(
            from,
            to,
            mode
        )
    )

    open fun convert(color: Long): Long {
        val red = AppColors.red(color)
        val green = AppColors.green(color)
        val blue = AppColors.blue(color)
        val alpha = AppColors.alpha(color)
        // toXy packs two floats in one Long, the first in the high 32 bits and the second in the
        // low 32, and the next two lines unpack them by raw bits.
        val connectorAlpha = target.toXy(red, green, blue)
        var component2 = Float.fromBits((connectorAlpha shr 32).toInt())
        var component3 = Float.fromBits((connectorAlpha and 0xffffffffL).toInt())
        var interIt = target.toZ(red, green, blue)

        this.adaptation?.let {
            component2 *= it[0]
            component3 *= it[1]
            interIt *= it[2]
        }

        return destination.fromXyz(component2, component3, interIt, alpha, source)
    }

    companion object {
        private fun adaptationFor(from: ColorSpace3, to: ColorSpace3, mode: Int): FloatArray? {
            var adaptation: FloatArray? = null
            // Factors exist only for mode 3 with exactly one RGB side; every other case returns
            // null.
            if (mode == 3) {
                val fromIsRgb = ColorSpace2.isSameSpace(
                    from.model,
                    ColorSpace2.RGB
                )
                val toIsRgb = ColorSpace2.isSameSpace(
                    to.model,
                    ColorSpace2.RGB
                )
                if ((!fromIsRgb || !toIsRgb) && (fromIsRgb || toIsRgb)) {
                    val rgb =
                        (if (!fromIsRgb) to else from) as RgbColorSpace
                    val whitePoint2 = rgb.whitePoint
                    val whitePoint = if (fromIsRgb) whitePoint2.toXyz() else WhitePoints.standardXyz
                    // Both branches divide by white points in XYZ. With an RGB white X of 0.5 and
                    // a standard X of 1.0, converting to RGB gives 1.0 / 0.5 = 2.0, and converting
                    // from RGB gives 0.5 / 1.0 = 0.5.
                    adaptation = if (toIsRgb) {
                        val whitePoint3 = whitePoint2.toXyz()
                        floatArrayOf(
                            whitePoint[0] / whitePoint3[0],
                            whitePoint[1] / whitePoint3[1], whitePoint[2] / whitePoint3[2]
                        )
                    } else {
                        val standard = WhitePoints.standardXyz
                        floatArrayOf(
                            whitePoint[0] / standard[0],
                            whitePoint[1] / standard[1], whitePoint[2] / standard[2]
                        )
                    }
                }
            }
            return adaptation
        }
    }

    class AdaptedConnector(val sourceSpace: RgbColorSpace, val destSpace: RgbColorSpace) :
        ColorSpaceConnector(destSpace, sourceSpace, destSpace, null) {
        /**
         * Stored column-major, so index = column * 3 + row; it is built once in init and read on
         * every convert.
         */
        val matrix: FloatArray

        init {
            val xy1 = destSpace.whitePoint
            val xy = sourceSpace.whitePoint
            var array = sourceSpace.transform
            var array2 = destSpace.inverseTransform
            val array4: FloatArray
            // With matching white points this is the destination's inverse transform times the
            // source's transform. Otherwise each side whose white is not WhitePoints.standard
            // first gets an adaptation to that white, built from Adaptation.standard.matrix.
            if (ColorSpaceConverter.isSameWhitePoint(xy, xy1)) {
                array4 = ColorSpaceConverter.multiply3x3(array2, array)
            } else {
                val xyz = xy.toXyz()
                val xyz2 = xy1.toXyz()
                val referenceWhite = WhitePoints.standard
                if (!ColorSpaceConverter.isSameWhitePoint(xy, referenceWhite)) {
                    val pointToWhite = Arrays.copyOf(
                        WhitePoints.standardXyz,
                        3
                    )
                    array = ColorSpaceConverter.multiply3x3(
                        ColorSpaceConverter.computeTransform(
                            Adaptation.standard.matrix,
                            xyz,
                            pointToWhite
                        ), array
                    )
                }
                if (!ColorSpaceConverter.isSameWhitePoint(xy1, referenceWhite)) {
                    val pointToWhite2 = Arrays.copyOf(
                        WhitePoints.standardXyz,
                        3
                    )
                    // The destination side is adapted and then inverted, so the final product runs
                    // from the source white to the standard white to the destination white.
                    array2 = ColorSpaceConverter.invert3x3(
                        ColorSpaceConverter.multiply3x3(
                            ColorSpaceConverter.computeTransform(
                                Adaptation.standard.matrix,
                                xyz2,
                                pointToWhite2
                            ), destSpace.transform
                        )
                    )
                }
                array4 = ColorSpaceConverter.multiply3x3(array2, array)
            }
            matrix = array4
        }


        override fun convert(color: Long): Long {
            val red = AppColors.red(color)
            val green = AppColors.green(color)
            val blue = AppColors.blue(color)
            val alpha = AppColors.alpha(color)
            val toLinear = sourceSpace.toLinear
            val linearRed = toLinear.transfer(red.toDouble()).toFloat()
            val linearGreen = toLinear.transfer(green.toDouble()).toFloat()
            val linearBlue = toLinear.transfer(blue.toDouble()).toFloat()
            val m = matrix
            // An identity matrix gives x = linearRed, y = linearGreen, z = linearBlue; alpha
            // bypasses the matrix and both transfer functions.
            val x = m[0] * linearRed + m[3] * linearGreen + m[6] * linearBlue
            val y = m[1] * linearRed + m[4] * linearGreen + m[7] * linearBlue
            val z = m[2] * linearRed + m[5] * linearGreen + m[8] * linearBlue
            val fromLinear = destSpace.fromLinear
            return ColorUtils2.fromComponents(
                fromLinear.transfer(x.toDouble()).toFloat(), destSpace.fromLinear.transfer(y.toDouble()).toFloat(),
                fromLinear.transfer(z.toDouble()).toFloat(), alpha, destSpace
            )
        }
    }
}
