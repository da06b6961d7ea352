/*
 * Mutable holder for one int, which starts at zero as a Java field default.
 */
package unnamed;

public final class IntHolder {
    public int value;

    public IntHolder() {}

    public IntHolder(int i) {}
}
