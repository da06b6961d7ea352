/*
 * Lookup table for switch statements over ComparisonOp. It maps the ordinal of each bitwise
 * operator to a case number from 1 to 7, and every other constant stays at 0. Each entry is set in
 * its own try block, so a constant missing at run time is skipped and class initialization still
 * succeeds.
 */
package unnamed;

public final class OperatorSwitchMap2 {
    /**
     * Sized from values() when the class loads, so there is one slot for each constant present at
     * run time.
     */
    public static final int[] $SwitchMap$unnamed$ComparisonOp = new int[ComparisonOp.values().length];

    static {
        try {
            $SwitchMap$unnamed$ComparisonOp[ComparisonOp.BITWISE_AND.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$ComparisonOp[ComparisonOp.BITWISE_LEFT_SHIFT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$ComparisonOp[ComparisonOp.BITWISE_NOT.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$ComparisonOp[ComparisonOp.BITWISE_OR.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$ComparisonOp[ComparisonOp.BITWISE_RIGHT_SHIFT.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$ComparisonOp[ComparisonOp.BITWISE_UNSIGNED_RIGHT_SHIFT.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$ComparisonOp[ComparisonOp.BITWISE_XOR.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
    }
}
