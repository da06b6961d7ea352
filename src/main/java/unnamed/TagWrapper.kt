/*
 * Base holder for an opening and closing tag pair. The closing tag defaults to empty.
 */
package unnamed

abstract class TagWrapper @JvmOverloads constructor(
    @JvmField val openingTags: String,
    @JvmField val closingTags: String = "",
) {

    open fun getOpeningTags(): String {
        return openingTags
    }

    open fun getClosingTags(): String {
        return closingTags
    }
}
