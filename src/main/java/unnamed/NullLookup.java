/*
 * Lookup that returns null for every name and value.
 */
package unnamed;

public final class NullLookup implements KeyValueLookup {
    @Override
    public final String lookup(String name, String value) {
        return null;
    }
}
