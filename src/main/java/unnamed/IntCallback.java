/*
 * Callback that receives a single int id when an item is selected.
 */
package unnamed;

public interface IntCallback {
    void onSelect(int id);
}
