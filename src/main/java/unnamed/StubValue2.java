/*
 * Final class with no fields that declares its own equals and hashCode.
 */
package unnamed;

public final class StubValue2 {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
