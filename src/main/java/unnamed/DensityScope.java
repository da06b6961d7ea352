/*
 * Converts between dp, px and sp using the density and font scale that an implementer supplies. Dp
 * and px convert by multiplying or dividing by the density. Sp goes through the font scale, which
 * becomes a DensityCurves curve once the scale reaches 1.03 and such a curve exists. Packed long
 * values hold either a unit-tagged number or a pair of coordinates, and one fixed sentinel value
 * passes through unchanged.
 */
package unnamed;

public interface DensityScope {
    float getDensity();

    float getFontScale();

    default int dpToPxInt(float f) {
        float fDpToPx = dpToPx(f);
        // Both infinities map to Integer.MAX_VALUE. Finite values round half up: density 2.75 and
        // 10 dp give 27.5 px, which rounds to 28.
        if (Float.isInfinite(fDpToPx)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(fDpToPx);
    }

    default float dpToPx(float f) {
        return getDensity() * f;
    }

    /**
     * Divides f by the density first, then sends the result through pxToSp.
     */
    default long dpToSp(float f) {
        return pxToSp(pxToDp(f));
    }

    default float pxToDp(float f) {
        return f / getDensity();
    }

    default long pxToSp(float f) {
        float[] curves = DensityCurves.curves;
        // The negated comparison also sends a NaN font scale down the linear path. For example,
        // scale 1.0 and 14 give 14.
        if (!(getFontScale() >= 1.03F)) {
            // 4294967296L equals 1L << 32, the same type value that spToPx and spToPxCurve
            // require.
            return ParcelableSparseArray.SparseParcelableArray(f / getFontScale(), 4294967296L);
        }
        DensityCurve densityCurveForScale = DensityCurves.forScale(getFontScale());
        return ParcelableSparseArray.SparseParcelableArray(densityCurveForScale != null ? densityCurveForScale.pxToSp(f) : f / getFontScale(), 4294967296L);
    }

    default long dpOffsetToOffset(long j) {
        // Any value except the sentinel is unpacked, each coordinate is multiplied by the density,
        // and the pair is packed again.
        if (j != 9205357640488583168L) {
            return DpPacker.pack(dpToPx(OffsetUnpacker.getX(j)), dpToPx(OffsetUnpacker.getY(j)));
        }
        return 9205357640488583168L;
    }

    default float intPxToDp(int i) {
        return i / getDensity();
    }

    default int spToPxInt(long j) {
        return Math.round(spToPx(j));
    }

    default long sizeToDp(long j) {
        if (j != 9205357640488583168L) {
            // The height is passed to ColorUtils.pack first and the width second.
            return ColorUtils.pack(pxToDp(FloatMath.getHeight(j)), pxToDp(FloatMath.getWidth(j)));
        }
        return 9205357640488583168L;
    }

    default float spToPx(long j) {
        // Values whose type is not 1L << 32 throw IllegalStateException.
        if (!UnitTypes.isSame(SpValue.getType(j), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        // Applies the font scale or curve first, then the density: 16 sp at scale 1.0 and density
        // 2 gives 32 px.
        return dpToPx(spToPxCurve(j));
    }

    default float spToPxCurve(long j) {
        if (!UnitTypes.isSame(SpValue.getType(j), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        float[] curves = DensityCurves.curves;
        if (getFontScale() >= 1.03F) {
            DensityCurve densityCurveForScale = DensityCurves.forScale(getFontScale());
            float value = SpValue.getValue(j);
            // When no curve exists for this scale, this falls back to the same linear multiply
            // used below 1.03.
            return densityCurveForScale == null ? getFontScale() * value : densityCurveForScale.spToPx(value);
        }
        float value = SpValue.getValue(j);
        return getFontScale() * value;
    }
}
