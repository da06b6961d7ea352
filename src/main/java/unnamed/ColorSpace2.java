/*
 * Defines four color-model identifiers as packed longs and maps each one to a display name.
 */
package unnamed;

import kotlin.jvm.JvmInline;

@JvmInline
public final class ColorSpace2 {
    public static final long CMYK;
    public static final long LAB;
    public static final long RGB;
    public static final long XYZ;
    public static final int DEFAULT_FLAG = 0x0;

    // each value packs the component count into the high 32 bits and the model id into the low 32 bits
    static {
        long componentCount = 3;
        long packedCount = componentCount << 32;
        RGB = 0 & 0xffffffffL | packedCount;
        XYZ = 1 & 0xffffffffL | packedCount;
        LAB = packedCount | 2 & 0xffffffffL;
        // Reuses componentCount (3) as the model id, so CMYK packs count 4 high and id 3 low.
        CMYK = componentCount & 0xffffffffL | (long) 4 << 32;
    }

    /**
     * Plain long equality, so both the count and the id must match.
     */
    public static final boolean isSameSpace(long _this2, long space) {
        return _this2 == space;
    }

    /**
     * Any value other than the four constants, including one that differs in a single half,
     * returns "Unknown".
     */
    public static String nameOf(long _this) {
        if (ColorSpace2.isSameSpace(_this, ColorSpace2.RGB)) {
            return "Rgb";
        }
        if (ColorSpace2.isSameSpace(_this, ColorSpace2.XYZ)) {
            return "Xyz";
        }
        if (ColorSpace2.isSameSpace(_this, ColorSpace2.LAB)) {
            return "Lab";
        }
        if (ColorSpace2.isSameSpace(_this, ColorSpace2.CMYK)) {
            return "Cmyk";
        }
        return "Unknown";
    }
}
