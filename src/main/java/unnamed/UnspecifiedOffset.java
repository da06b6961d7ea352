package unnamed;

import kotlin.jvm.JvmInline;

@JvmInline
public final class UnspecifiedOffset {
    public static final int ZERO;
    /**
     * Test by comparing packed longs, since a NaN coordinate never equals itself.
     */
    public static final long UNSPECIFIED;

    static {
        ZERO = 0;
        // Both coordinates NaN mark an unspecified offset
        UNSPECIFIED = OffsetPacker.pack(Float.NaN, Float.NaN);
    }
}
