/*
 * Final class with no state that overrides both equals and hashCode.
 */
package unnamed;

public final class PlaceholderValue {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
