/*
 * Represents a color as a single packed long and reads it back through static helpers that take
 * the raw long. The low six bits index KnownColorSpaces.all. When that index is 0, red, green,
 * blue and alpha are 8-bit integers in the top four bytes. Otherwise red, green and blue are
 * half-precision floats at bits 48, 32 and 16, and alpha is a 10-bit integer at bit 6. describe
 * and withAlpha build on the channel readers, and convert passes the long to a connector fetched
 * through a shared cache.
 */
package unnamed;

import kotlin.ULong;
import kotlin.UnsignedKt;
import kotlin.jvm.JvmInline;
import androidx.compose.ui.graphics.ColorKt;

@JvmInline
public final class Color2 {
    /**
     * The entire color state; equals, hashCode and toString all derive from this value alone.
     */
    public final long packedValue;

    public static final int stable;

    public static final long Black;

    public static final long Gray;

    public static final long LightGray;

    public static final long White;

    public static final long Red;

    public static final long Blue;

    public static final long Transparent;

    public static final long Unspecified;

    static {
        stable = 0;
        Black = ColorKt.Color(4278190080L);
        ColorKt.Color(4282664004L);
        Gray = ColorKt.Color(4287137928L);
        LightGray = ColorKt.Color(4291611852L);
        White = ColorKt.Color(4294967295L);
        Red = ColorKt.Color(4294901760L);
        ColorKt.Color(4278255360L);
        Blue = ColorKt.Color(4278190335L);
        ColorKt.Color(4294967040L);
        ColorKt.Color(4278255615L);
        ColorKt.Color(4294902015L);
        Transparent = ColorKt.Color(0);
        Unspecified = ColorKt.Color(0.0f, 0.0f, 0.0f, 0.0f, KnownColorSpaces.Unspecified);
    }

    public Color2(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final class Companion {
        public static long getBlack() {
            return Color2.Black;
        }
    }

    /**
     * Decodes the three color channels and the color space from l, then rebuilds the color with
     * the new alpha; alpha is the first parameter and the packed color the second.
     */
    public static long withAlpha(float alpha, long l) {
        return ColorKt.Color(red(l), green(l), blue(l), alpha, colorSpace(l));
    }

    /**
     * Index 0 reads the top byte and divides by 255; other spaces read bits 6 to 15 and divide by
     * 1023, so a 10-bit field of 512 gives about 0.5005.
     */
    public static final float alpha(long l) {
        float f;
        float f2;
        if (ULong.constructor_impl(l & 63) == 0) {
            f = 255.0f;
            f2 = (float) UnsignedKt.ulongToDouble(ULong.constructor_impl(ULong.constructor_impl(l >>> 56) & 255));
        } else {
            f = 1023.0f;
            f2 = (float) UnsignedKt.ulongToDouble(ULong.constructor_impl(ULong.constructor_impl(l >>> 6) & 1023));
        }
        return f2 / f;
    }

    /**
     * In color space 0 the channel is the byte at bits 32 to 39 divided by 255; otherwise bits 16
     * to 31 hold a half float that is widened by hand to a 32-bit float. A normal half adds 112 to
     * its exponent and shifts its mantissa left 13, so half 0x3C00 (exponent 15, mantissa 0)
     * becomes float exponent 127, which is 1.0. Exponent 31 maps to the all-ones float exponent
     * 255, so infinity and NaN stay infinity and NaN.
     */
    public static final float blue(long l) {
        float bits;
        if (ULong.constructor_impl(l & 63) == 0) {
            bits = ((float) UnsignedKt.ulongToDouble(ULong.constructor_impl(ULong.constructor_impl(l >>> 32) & 255))) / 255.0f;
        } else {
            // decode the half-precision float stored in the packed value
            short half = (short) (int) ULong.constructor_impl(ULong.constructor_impl(l >>> 16) & 65535);
            int sign = 32768 & half;
            int exponent = ((65535 & half) >>> 10) & 31;
            int mantissa = half & 1023;
            int significand;
            if (exponent == 0) {
                if (mantissa != 0) {
                    // Exponent 0 with a non-zero mantissa is a subnormal half: its magnitude comes
                    // from a float subtraction, the sign is applied by negation, and the method
                    // returns early.
                    bits = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatScale.scale;
                    if (sign == 0) {
                        return bits;
                    }
                    return -bits;
                }
                exponent = 0;
                significand = 0;
            } else {
                significand = mantissa << 13;
                if (exponent == 31) {
                    exponent = 255;
                    if (significand != 0) {
                        significand |= 0x400000;
                    }
                } else {
                    exponent += 112;
                }
            }
            // Sign bit 15 shifted by 16 lands on the float's sign bit 31; for a zero half only
            // this bit can be set.
            bits = Float.intBitsToFloat(exponent << 23 | sign << 16 | significand);
        }
        return bits;
    }

    /**
     * Same decoding as blue, using the byte at bits 40 to 47 in color space 0 and the half float
     * at bits 32 to 47 otherwise.
     */
    public static final float green(long l) {
        float bits;
        if (ULong.constructor_impl(l & 63) == 0) {
            bits = ((float) UnsignedKt.ulongToDouble(ULong.constructor_impl(ULong.constructor_impl(l >>> 40) & 255))) / 255.0f;
        } else {
            // decode the half-precision float stored in the packed value
            short half = (short) (int) ULong.constructor_impl(ULong.constructor_impl(l >>> 32) & 65535);
            int sign = 32768 & half;
            int exponent = ((65535 & half) >>> 10) & 31;
            int mantissa = half & 1023;
            int significand;
            if (exponent == 0) {
                if (mantissa != 0) {
                    bits = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatScale.scale;
                    if (sign == 0) {
                        return bits;
                    }
                    return -bits;
                }
                exponent = 0;
                significand = 0;
            } else {
                significand = mantissa << 13;
                if (exponent == 31) {
                    exponent = 255;
                    if (significand != 0) {
                        significand |= 0x400000;
                    }
                } else {
                    exponent += 112;
                }
            }
            bits = Float.intBitsToFloat(exponent << 23 | sign << 16 | significand);
        }
        return bits;
    }

    /**
     * The six-bit id is used directly as an array index, so an id past the end of
     * KnownColorSpaces.all throws ArrayIndexOutOfBoundsException.
     */
    public static final ColorSpace3 colorSpace(long l) {
        return KnownColorSpaces.all[(int) ULong.constructor_impl(l & 63)];
    }

    /**
     * Same decoding as blue; both layouts start at bit 48, reading either the byte at bits 48 to
     * 55 or the half float at bits 48 to 63.
     */
    public static final float red(long l) {
        float bits;
        if (ULong.constructor_impl(l & 63) == 0) {
            bits = ((float) UnsignedKt.ulongToDouble(ULong.constructor_impl(ULong.constructor_impl(l >>> 48) & 255))) / 255.0f;
        } else {
            // decode the half-precision float stored in the packed value
            short half = (short) (int) ULong.constructor_impl(ULong.constructor_impl(l >>> 48) & 65535);
            int sign = 32768 & half;
            int exponent = ((65535 & half) >>> 10) & 31;
            int mantissa = half & 1023;
            int significand;
            if (exponent == 0) {
                if (mantissa != 0) {
                    bits = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatScale.scale;
                    if (sign == 0) {
                        return bits;
                    }
                    return -bits;
                }
                exponent = 0;
                significand = 0;
            } else {
                significand = mantissa << 13;
                if (exponent == 31) {
                    exponent = 255;
                    if (significand != 0) {
                        significand |= 0x400000;
                    }
                } else {
                    exponent += 112;
                }
            }
            bits = Float.intBitsToFloat(exponent << 23 | sign << 16 | significand);
        }
        return bits;
    }

    /**
     * Connectors for pairs of non-negative ids are built once and then reused from
     * ConverterCache.connectors. If either id is negative the OR below is negative, and a new
     * connector is made on every call.
     */
    public static final long convert(long l, ColorSpace3 colorSpace3) {
        ColorSpace3 colorSpace = colorSpace(l);
        int sourceId = colorSpace.id;
        int destinationId = colorSpace3.id;
        ColorConnector connector;
        if ((sourceId | destinationId) < 0) {
            connector = ColorSpaceConnectors.connect(colorSpace, colorSpace3);
        } else {
            IntKeyMap connectors = ConverterCache.connectors;
            // connectors are cached by the pair of color space ids
            int key = sourceId | destinationId << 6;
            Object cached = connectors.get(key);
            if (cached == null) {
                cached = ColorSpaceConnectors.connect(colorSpace, colorSpace3);
                connectors.put(key, cached);
            }
            connector = (ColorConnector) cached;
        }
        return connector.transform(l);
    }

    /**
     * Appends "Color(" and the four decoded channels, each followed by ", ", then hands the
     * builder, the color space name and ')' to ToStringHelper.finish.
     */
    public static String describe(long j) {
        StringBuilder sb = new StringBuilder("Color(");
        sb.append(red(j));
        sb.append(", ");
        sb.append(green(j));
        sb.append(", ");
        sb.append(blue(j));
        sb.append(", ");
        sb.append(alpha(j));
        sb.append(", ");
        return ToStringHelper.finish(sb, colorSpace(j).name, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Color2) && this.packedValue == ((Color2) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return ULong.hashCode_impl(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
