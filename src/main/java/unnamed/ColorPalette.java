/*
 * Immutable set of twelve colours, each stored as a long and compared and hashed through Kotlin's
 * ULong helpers, which treat the long as an unsigned 64-bit value. equals checks the fields one by
 * one in declaration order and stops at the first mismatch. hashCode folds the fields in the same
 * order through HashUtil.accumulate with multiplier 31, then adds color12's hash at the end.
 */
package unnamed;

import kotlin.ULong;

public final class ColorPalette {
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final long color7;
    public final long color8;
    public final long color9;
    public final long color10;
    public final long color11;
    public final long color12;

    /**
     * Values are stored as given; no range or format check is done.
     */
    public ColorPalette(long color1, long color2, long color3,
                        long color4, long color5, long color6,
                        long color7, long color8, long color9,
                        long color10, long color11, long color12) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
        this.color9 = color9;
        this.color10 = color10;
        this.color11 = color11;
        this.color12 = color12;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorPalette)) {
            return false;
        }
        final ColorPalette otherColors = (ColorPalette) other;
        int stability = ColorValue.stability;
        // ULong.equals_impl0 on two raw longs is plain bitwise equality, so the unsigned view
        // changes nothing here.
        if (!ULong.equals_impl0(color1, otherColors.color1))
            return false;
        if (!ULong.equals_impl0(color2, otherColors.color2))
            return false;
        if (!ULong.equals_impl0(color3, otherColors.color3))
            return false;
        if (!ULong.equals_impl0(color4, otherColors.color4))
            return false;
        if (!ULong.equals_impl0(color5, otherColors.color5))
            return false;
        if (!ULong.equals_impl0(color6, otherColors.color6))
            return false;
        if (!ULong.equals_impl0(color7, otherColors.color7))
            return false;
        if (!ULong.equals_impl0(color8, otherColors.color8))
            return false;
        if (!ULong.equals_impl0(color9, otherColors.color9))
            return false;
        if (!ULong.equals_impl0(color10, otherColors.color10))
            return false;
        if (!ULong.equals_impl0(color11, otherColors.color11))
            return false;
        if (!ULong.equals_impl0(color12, otherColors.color12))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int stability = ColorValue.stability;
        // Seeds the hash with color1's hash times 31, then hands accumulate the running result,
        // the multiplier 31 and the next colour, for color2 through color11.
        int result = HashUtil.accumulate(ULong.hashCode_impl(color1) * 31, 31, color2);
        result = HashUtil.accumulate(result, 31, color3);
        result = HashUtil.accumulate(result, 31, color4);
        result = HashUtil.accumulate(result, 31, color5);
        result = HashUtil.accumulate(result, 31, color6);
        result = HashUtil.accumulate(result, 31, color7);
        result = HashUtil.accumulate(result, 31, color8);
        result = HashUtil.accumulate(result, 31, color9);
        result = HashUtil.accumulate(result, 31, color10);
        result = HashUtil.accumulate(result, 31, color11);

        // color12 is not passed to accumulate; its ULong hash, which equals Long.hashCode, is
        // added to the running result.
        return ULong.hashCode_impl(color12) + result;
    }

}
