/*
 * Immutable pair of a ConnectionError, checked for null before it is stored, and an int maximum.
 */
package unnamed;

public final class BoundedValue {
    public final ConnectionError source;
    public final int maxValue;

    public BoundedValue(ConnectionError connectionError, int maxValue) {
        Preconditions.checkNotNull(connectionError);
        this.source = connectionError;
        this.maxValue = maxValue;
    }
}
