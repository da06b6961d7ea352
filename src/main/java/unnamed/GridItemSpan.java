/*
 * Value wrapper over one packed long describing a grid item's span. Equality, hashing and text all
 * use that single value, so two spans match exactly when their longs are equal.
 */
package unnamed;

import kotlin.jvm.JvmInline;

@JvmInline
public final class GridItemSpan {

    public final long packedValue;

    public GridItemSpan(long j) {
        this.packedValue = j;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GridItemSpan) && this.packedValue == ((GridItemSpan) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return "GridItemSpan(packedValue=" + this.packedValue + ')';
    }
}
