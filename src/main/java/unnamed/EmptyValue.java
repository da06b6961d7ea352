/*
 * Value object whose only behaviour is to print as "Empty".
 */
package unnamed;

public final class EmptyValue {
    @Override
    public final String toString() {
        return "Empty";
    }
}
