/*
 * Translates indices of ProtoMessageBase.Operation into case numbers 1 to 7 in a static table.
 * Index 3 maps to 1, 4 to 2, 2 to 3, 5 to 4, 6 to 5, 0 to 6 and 1 to 7; unlisted slots stay 0.
 */
package unnamed;

public final class ModeSwitchMapping {
    /**
     * VALUES needs at least seven entries, because an out-of-range index is not caught below.
     */
    public static final int[] ordinalMap = new int[((int[]) ProtoMessageBase.Operation.VALUES.clone()).length];

    static {
        try {
            // Each store sits in its own try, so a NoSuchFieldError in one does not stop the
            // others.
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
