/*
 * Indexed items that can also return the Placeable for a given row id.
 */
package unnamed;

public interface RowProvider extends IndexedItems {
   Placeable getRowById(long id);
}
