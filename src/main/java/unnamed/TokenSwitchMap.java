/*
 * Lookup table from StatementKind ordinals to switch case numbers 1 through 13, in the order
 * APPLY, BLOCK, BREAK, CASE, DEFAULT, CONTINUE, DEFINE_FUNCTION, FN, IF, QUOTE, RETURN, SWITCH,
 * TERNARY. The array is sized from StatementKind.values() at class initialization, so any constant
 * not listed keeps the value 0.
 */
package unnamed;

public final class TokenSwitchMap {
    /**
     * Example: BREAK's slot holds 3 and TERNARY's holds 13, whatever their ordinals are; a lookup
     * reads the index given by ordinal().
     */
    public static final int[] $SwitchMap$unnamed$StatementKind = new int[StatementKind.values().length];

    static {
        // Each entry has its own try, so a constant absent at run time skips just that slot
        // instead of aborting class initialization.
        try {
            $SwitchMap$unnamed$StatementKind[StatementKind.APPLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatementKind[StatementKind.BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatementKind[StatementKind.BREAK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatementKind[StatementKind.CASE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatementKind[StatementKind.DEFAULT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatementKind[StatementKind.CONTINUE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatementKind[StatementKind.DEFINE_FUNCTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatementKind[StatementKind.FN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatementKind[StatementKind.IF.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatementKind[StatementKind.QUOTE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatementKind[StatementKind.RETURN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatementKind[StatementKind.SWITCH.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatementKind[StatementKind.TERNARY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
    }
}
