/*
 * Converts between the app's kV color spaces and android.graphics.ColorSpace, in both directions.
 * Sixteen sV constants map one-to-one onto Android's named spaces. A ClampState becomes a custom
 * ColorSpace.Rgb built from its name, primaries and white point, plus either parametric
 * coefficients or wrapped transfer functions. An unnamed Android Rgb space becomes a ClampState in
 * the same way. Anything else falls back to sRGB in either direction.
 */
package unnamed

import android.graphics.ColorSpace as AndroidColorSpace

/**
 * Converts this [kV] into an [android.graphics.ColorSpace].
 *
 * @receiver [kV] object to convert.
 * @return Corresponding Android ColorSpace object.
 */
fun kV.toAndroidColorSpace(): AndroidColorSpace {
    // Branches are matched by equality from top to bottom, so the sixteen constants are checked
    // before the ClampState type test.
    return when (this) {
        sV.c -> AndroidColorSpace.get(AndroidColorSpace.Named.SRGB)
        sV.o -> AndroidColorSpace.get(AndroidColorSpace.Named.ACES)
        sV.p -> AndroidColorSpace.get(AndroidColorSpace.Named.ACESCG)
        sV.m -> AndroidColorSpace.get(AndroidColorSpace.Named.ADOBE_RGB)
        sV.h -> AndroidColorSpace.get(AndroidColorSpace.Named.BT2020)
        sV.g -> AndroidColorSpace.get(AndroidColorSpace.Named.BT709)
        sV.r -> AndroidColorSpace.get(AndroidColorSpace.Named.CIE_LAB)
        sV.q -> AndroidColorSpace.get(AndroidColorSpace.Named.CIE_XYZ)
        sV.i -> AndroidColorSpace.get(AndroidColorSpace.Named.DCI_P3)
        sV.j -> AndroidColorSpace.get(AndroidColorSpace.Named.DISPLAY_P3)
        sV.e -> AndroidColorSpace.get(AndroidColorSpace.Named.EXTENDED_SRGB)
        sV.f -> AndroidColorSpace.get(AndroidColorSpace.Named.LINEAR_EXTENDED_SRGB)
        sV.d -> AndroidColorSpace.get(AndroidColorSpace.Named.LINEAR_SRGB)
        sV.k -> AndroidColorSpace.get(AndroidColorSpace.Named.NTSC_1953)
        sV.n -> AndroidColorSpace.get(AndroidColorSpace.Named.PRO_PHOTO_RGB)
        sV.l -> AndroidColorSpace.get(AndroidColorSpace.Named.SMPTE_C)
        is ClampState -> {
            val colorSpace = this as ClampState
            val whitePoint = colorSpace.whitePoint.a()
            val parameters = colorSpace.transferParameters
            // The coefficient order rotates: the source's a goes last, into Android's g, and its b
            // through g move into Android's a through f.
            val androidParams = parameters?.let {
                AndroidColorSpace.Rgb.TransferParameters(
                    it.b,
                    it.c,
                    it.d,
                    it.e,
                    it.f,
                    it.g,
                    it.a
                )
            }
            // Parametric coefficients are used when present; the custom curves and value range are
            // used only when there are none.
            if (androidParams != null) {
                AndroidColorSpace.Rgb(
                    this.text,
                    colorSpace.primaries,
                    whitePoint,
                    androidParams
                )
            } else {
                // The transfer curve and callback are wrapped as Android's OETF and EOTF, and the
                // stored minimum and maximum become the range of every component.
                AndroidColorSpace.Rgb(
                    this.text,
                    colorSpace.primaries,
                    whitePoint,
                    OetfAdapter(colorSpace.transferCurve),
                    EotfAdapter(colorSpace.callback),
                    colorSpace.minValue,
                    colorSpace.maxValue
                )
            }
        }

        else -> AndroidColorSpace.get(AndroidColorSpace.Named.SRGB)
    }
}

/**
 * Converts an [android.graphics.ColorSpace] to [kV].
 *
 * @receiver Android [android.graphics.ColorSpace] to convert.
 * @return Corresponding [kV] instance.
 */
fun AndroidColorSpace.fromAndroidColorSpace(): kV {
    // Named spaces are recognised by comparing the id with each Named ordinal, so a named Rgb
    // space such as sRGB returns its constant before the Rgb branch is reached.
    val colorSpaceId = this.id
    return when {
        colorSpaceId == AndroidColorSpace.Named.SRGB.ordinal -> sV.c
        colorSpaceId == AndroidColorSpace.Named.ACES.ordinal -> sV.o
        colorSpaceId == AndroidColorSpace.Named.ACESCG.ordinal -> sV.p
        colorSpaceId == AndroidColorSpace.Named.ADOBE_RGB.ordinal -> sV.m
        colorSpaceId == AndroidColorSpace.Named.BT2020.ordinal -> sV.h
        colorSpaceId == AndroidColorSpace.Named.BT709.ordinal -> sV.g
        colorSpaceId == AndroidColorSpace.Named.CIE_LAB.ordinal -> sV.r
        colorSpaceId == AndroidColorSpace.Named.CIE_XYZ.ordinal -> sV.q
        colorSpaceId == AndroidColorSpace.Named.DCI_P3.ordinal -> sV.i
        colorSpaceId == AndroidColorSpace.Named.DISPLAY_P3.ordinal -> sV.j
        colorSpaceId == AndroidColorSpace.Named.EXTENDED_SRGB.ordinal -> sV.e
        colorSpaceId == AndroidColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> sV.f
        colorSpaceId == AndroidColorSpace.Named.LINEAR_SRGB.ordinal -> sV.d
        colorSpaceId == AndroidColorSpace.Named.NTSC_1953.ordinal -> sV.k
        colorSpaceId == AndroidColorSpace.Named.PRO_PHOTO_RGB.ordinal -> sV.n
        colorSpaceId == AndroidColorSpace.Named.SMPTE_C.ordinal -> sV.l
        this is AndroidColorSpace.Rgb -> {
            val parameters = this.transferParameters
            // A three-value white point is treated as XYZ and reduced to xy by dividing by X+Y+Z.
            // For example, (0.9505, 1.0, 1.089) sums to 3.0395 and gives x = 0.3127 and y =
            // 0.3290. Any other white point has its first two values used as x and y.
            val whitePoint1 = if (whitePoint.size == 3) {
                val xyz = this.whitePoint[0] + this.whitePoint[1] + this.whitePoint[2]
                val x = this.whitePoint[0] / xyz
                val y = this.whitePoint[1] / xyz
                ED3(x, y)
            } else {
                ED3(this.whitePoint[0], this.whitePoint[1])
            }
            // Only component 0's minimum and maximum are carried over, and the Android id is
            // passed as the last argument.
            ClampState(
                this.name,
                this.primaries,
                whitePoint1,
                this.transform,
                OetfTransfer(this),
                EotfTransfer(this),
                this.getMinValue(0),
                this.getMaxValue(0),
                parameters?.let {
                    // Android's g goes first, followed by a through f, which reverses the rotation
                    // in toAndroidColorSpace.
                    ap3(
                        it.g,
                        it.a,
                        it.b,
                        it.c,
                        it.d,
                        it.e,
                        it.f
                    )
                },
                this.id
            )
        }

        else -> sV.c // Fallback to sRGB
    }
}
