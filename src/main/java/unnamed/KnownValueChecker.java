/*
 * Accepts an int only when EventTypeEnum.valueMap finds a value for that number.
 */
package unnamed;

public final class KnownValueChecker
        implements EnumValueChecker {
    public static final KnownValueChecker INSTANCE = new KnownValueChecker();

    @Override
    public final boolean isKnownValue(int i) {
        return EventTypeEnum.valueMap.findValueByNumber(i) != null;
    }
}
