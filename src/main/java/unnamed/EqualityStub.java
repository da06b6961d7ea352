/*
 * equals and hashCode both throw NullPointerException, since throwing null does that, so instances
 * can't be compared or hashed.
 */
package unnamed;

public final class EqualityStub {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
