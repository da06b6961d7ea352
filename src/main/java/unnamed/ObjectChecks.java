/*
 * Static argument checks for map entries and counts, plus a provider that reads a feature-flag
 * value.
 */
package unnamed;

public final class ObjectChecks
        implements ValueProvider3 {
    public static void checkEntry(Object key, Object value) {
        // The key is checked first, so an entry with both parts null reports the null key.
        if (key == null) {
            throw new NullPointerException(StringHelper.join(value, "null key in entry: null="));
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Zero passes; only negative values throw.
     */
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    @Override
    public Object provide() {
        return ((FeatureFlags) FeatureFlagHolder.instance.get()).flagValue();
    }
}
