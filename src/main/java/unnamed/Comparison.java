/*
 * Abstract ByteString3 that is always empty with size zero; subclasses define compareRange to
 * compare a range against another Comparison.
 */
package unnamed;

public abstract class Comparison extends ByteString3 {
    public Comparison() {
        throw null;
    }

    public Comparison(int i) {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }
    @Override
    public final int getSize() {
        return 0;
    }

    public abstract boolean compareRange(Comparison that, int i, int j);
}
