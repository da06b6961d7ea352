/*
 * equals and hashCode both throw a NullPointerException on every call, so instances cannot be
 * compared or used in hash collections.
 */
package unnamed;

public final class StubValue {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
