/*
 * Mutable holder for one int location. Integer.MIN_VALUE marks that no value is set.
 */
package unnamed;

public final class LocationInfo {
    public int value;

    public LocationInfo(int i) {
        this.value = i;
    }

    public final boolean hasValue() {
        return this.value != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendValueAndSuffix(new StringBuilder().append(super.toString()).append("{ location = "), this.value, " }");
    }
}
