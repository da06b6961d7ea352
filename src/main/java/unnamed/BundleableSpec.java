/*
 * Pairs a string value with an int version. The field keys are base-36 renderings of 0 and 1,
 * which give "0" and "1".
 */
package unnamed;

public final class BundleableSpec implements Bundleable
{
    public static final String FIELD_VALUE;
    public static final String FIELD_VERSION;
    public final String value;
    public final int version;
    
    static {
        final int text = BinarySearch.text;
        FIELD_VALUE = Integer.toString(0, 36);
        FIELD_VERSION = Integer.toString(1, 36);
    }
    
    public BundleableSpec(final String value, final int version) {
        this.value = value;
        this.version = version;
    }
}
