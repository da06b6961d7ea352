/*
 * Int-backed mutable state: the boxed getValue and setValue defaults route through readIntValue
 * and applyIntValue, and applyIntValue by default calls setIntValue.
 */
package unnamed;

public interface MutableIntValue extends MutableState3, ValueHolder2<Integer> {
    @Override
    default Integer getValue() {
        return readIntValue();
    }

    void setIntValue(int i);

    int readIntValue();

    default void applyIntValue(int i) {
        setIntValue(i);
    }

    @Override
    default void setValue(Object obj) {
        applyIntValue(((Number) obj).intValue());
    }
}
