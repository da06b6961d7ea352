/*
 * Interface for a keyed table offering lookup, insertion, removal, containment, and an index
 * search by hash, key and value.
 */
package unnamed;

public interface TableOperations {
    TableEntry getEntry(Object key);
    TableEntry firstEntry();
    TableEntry insert(Object key, Object value);
    boolean containsKey(Object key);

    int indexOf(int hash, Object key, Object value);

    Object get(Object key);

    TableEntry findEntry(Object key);

    void remove(Object key);
}
