/*
 * Inline int wrapper: equality compares raw ints, and getValue reads the current holder's value
 * and casts it to int.
 */
package unnamed;

import kotlin.jvm.JvmInline;

@JvmInline
public final class IntInlineValue implements ValueProvider3 {
    public static final boolean areEqual(int value, int other) {
        return value == other;
    }

    @Override
    public Object getValue() {
        return (int) ((ThreadLocalHolder) ThreadLocalRegistry.current.get()).currentValue();
    }
}
