/*
 * Packs two floats into one long, with x in the high 32 bits and y in the low 32 bits, stored as
 * raw IEEE bits. The static helpers take packed longs, unpack both halves, do the float math and
 * repack. The instance form only wraps the long for equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.JvmInline;

@JvmInline
public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    // Bit 1 of mask keeps the current x (otherwise 0), bit 2 keeps the current y (otherwise the given y).
    public static long copy(long value, float y, int mask) {
        // The shift is arithmetic, but the int cast keeps only the 32 high bits, so the sign of y
        // never leaks into x.
        float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (value >> 32)) : 0.0F;
        float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (value & 0xffffffffL)) : y;
        // Masking with 0xffffffffL stops y's sign from spreading into the high half. For example,
        // y = -1.0f has bits 0xBF800000; unmasked, these would set all 32 high bits and erase x.
        return (long) Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 0xffffffffL;
    }

    public static final long div(float divisor, long value) {
        // Division follows float rules: a zero divisor turns (1, -2) into (+Infinity, -Infinity)
        // and turns 0 into NaN.
        float x = Float.intBitsToFloat((int) (value >> 32)) / divisor;
        float y = Float.intBitsToFloat((int) (value & 0xffffffffL)) / divisor;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    public static final boolean equalsImpl(long value, long other) {
        return value == other;
    }

    public static final float getDistance(long value) {
        float x = Float.intBitsToFloat((int) (value >> 32));
        float y = Float.intBitsToFloat((int) (value & 0xffffffffL));
        // Euclidean length, for example (3, 4) gives 5. Components above about 1.8e19 overflow to
        // Infinity when squared.
        return (float) Math.sqrt(y * y + x * x);
    }

    public static final float getX(long value) {
        return Float.intBitsToFloat((int) (value >> 32));
    }

    public static final float getY(long value) {
        return Float.intBitsToFloat((int) (value & 0xffffffffL));
    }

    // Tests both packed floats at once for being finite.
    public static final boolean isFinite(long value) {
        // Clearing both sign bits makes negative values test the same as positive ones, and the
        // following expression checks both halves in one long operation.
        long magnitude = value & 0x7fffffff7fffffffL;
        return (~magnitude & magnitude - 9187343246269874177L & 0x8000000080000000L) == -9223372034707292160L;
    }

    public static final long minus(long value, long other) {
        float x = Float.intBitsToFloat((int) (value >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (value & 0xffffffffL)) - Float.intBitsToFloat((int) (other & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long plus(long value, long other) {
        float valueX = Float.intBitsToFloat((int) (value >> 32));
        float x = Float.intBitsToFloat((int) (other >> 32)) + valueX;
        float valueY = Float.intBitsToFloat((int) (value & 0xffffffffL));
        float y = Float.intBitsToFloat((int) (other & 0xffffffffL)) + valueY;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    public static final long times(float factor, long value) {
        float x = Float.intBitsToFloat((int) (value >> 32)) * factor;
        float y = Float.intBitsToFloat((int) (value & 0xffffffffL)) * factor;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    public static String toString(long value) {
        // When OffsetUtils.isSpecified is true, each half is printed through FloatFormatter;
        // otherwise the fixed text Offset.Unspecified is returned.
        return OffsetUtils.isSpecified(value) ? "Offset(" + FloatFormatter.asString(getX(value)) + ", " + FloatFormatter.asString(getY(value)) + ")" : "Offset.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isOffset = obj instanceof PackedOffset;
        boolean result = false;
        if (isOffset) {
            long other = ((PackedOffset) obj).packedValue;
            // Equality compares raw bits, so 0.0 and -0.0 differ, while two NaNs with identical
            // bits are equal; hashCode uses the same bits, so the two stay consistent.
            if (this.packedValue == other) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return toString(packedValue);
    }
}
