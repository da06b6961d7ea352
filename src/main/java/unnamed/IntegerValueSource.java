/*
 * Marker interface for a ValueSource whose values are Integers.
 */
package unnamed;

public interface IntegerValueSource extends ValueSource<Integer> {
}
