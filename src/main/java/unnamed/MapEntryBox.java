package unnamed;

/**
 * A generic class with key and value type parameters and no members.
 */
public final class MapEntryBox<K, V> {

}
