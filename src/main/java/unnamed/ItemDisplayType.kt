/*
 * Enumerates two ways items can be shown: channel cards or structured items.
 */
package unnamed

enum class ItemDisplayType {
    CHANNEL_CARDS,
    STRUCTURED_ITEMS
}
