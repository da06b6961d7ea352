/*
 * A stateless value type whose instances of exactly this class all equal one another and share one
 * constant hash.
 */
package unnamed;

public final class EmptyFloatHolder {
    public EmptyFloatHolder() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EmptyFloatHolder.class != obj.getClass()) {
            return false;
        }
        EmptyFloatHolder other = (EmptyFloatHolder) obj;
        // Two constant zeros are compared, so this is always true, and any non-null object of the
        // same class is equal.
        return Float.compare(0.0f, 0.0f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.0f) + 16337;
    }

    public EmptyFloatHolder(int i) {
    }
}
