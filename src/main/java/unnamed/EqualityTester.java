/*
 * Generic strategy for deciding whether two values of one type are equal.
 */
package unnamed;

public interface EqualityTester<T> {
    boolean areEqual(T obj, T obj2);
}
