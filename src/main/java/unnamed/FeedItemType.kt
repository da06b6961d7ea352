/*
 * Kinds of feed item, each paired with a string value equal to its name.
 */
package unnamed

enum class FeedItemType(val value: String) {
    Card("Card"),
    Comment("Comment")
}
