/*
 * Fills, at class load, an int table sized to ProtoMessage.Operation.ALL that gives positions case
 * numbers 1 to 7; for example, position 3 becomes 1 and position 0 becomes 6. Unassigned positions
 * stay 0. Each store has its own try, so a NoSuchFieldError skips only that entry.
 */
package unnamed;

public final class SwitchMapping {
    public static final int[] ORDINAL_MAP;

    static {

        int[] map = new int[((int[]) ProtoMessage.Operation.ALL.clone()).length];
        ORDINAL_MAP = map;
        try {
            map[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
