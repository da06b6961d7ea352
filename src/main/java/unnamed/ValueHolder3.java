/*
 * Narrows ValueSource to animation vector values and reports isEnabled as false by default.
 */
package unnamed;

public interface ValueHolder3<V extends AnimationVector2> extends ValueSource<V> {
    @Override
    public default boolean isEnabled() {
        return false;
    }
}
