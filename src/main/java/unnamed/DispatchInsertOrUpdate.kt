/*
 * Inserts or updates the item at itemIndex of the store through DatabaseWriter, with the choice
 * fixed by insertMode at construction.
 */
package unnamed

class DispatchInsertOrUpdate(private val insertMode: Boolean,
                              private val getStore: ItemStore, private val itemIndex: Int) {
    suspend fun dispatch() {
        if (insertMode) {
            DatabaseWriter.insert(getStore, itemIndex)
        } else {
            DatabaseWriter.update(getStore, itemIndex)
        }
    }
}
