/*
 * The three actions an item offers: archive, restore and delete.
 */
package unnamed

enum class ItemAction {
    ARCHIVE, RESTORE, DELETE
}
