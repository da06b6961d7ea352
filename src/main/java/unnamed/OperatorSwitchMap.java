/*
 * Table that maps each ComparisonOperator ordinal to a fixed case number from 1 to 8. The static
 * block fills it once at class load. Each entry is set in its own try, so a constant missing at
 * runtime raises NoSuchFieldError only for that entry and leaves its slot 0.
 */
package unnamed;

public final class OperatorSwitchMap {
    /**
     * The table is sized from values().length, so any constant not listed below keeps 0.
     */
    public static final int[] $SwitchMap$unnamed$ComparisonOperator = new int[ComparisonOperator.values().length];

    static {
        try {
            $SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.EQUALS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.GREATER_THAN_EQUALS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.IDENTITY_EQUALS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.IDENTITY_NOT_EQUALS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.LESS_THAN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.LESS_THAN_EQUALS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComparisonOperator[ComparisonOperator.NOT_EQUALS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
