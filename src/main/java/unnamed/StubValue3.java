package unnamed;

/**
 * Declares a final class whose only members override equals and hashCode.
 */
public final class StubValue3 {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
