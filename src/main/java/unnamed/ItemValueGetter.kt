/*
 * Maps each TagWrapper to its closingTags list.
 */
package unnamed

class ItemValueGetter : (TagWrapper) -> List<String> {
    override fun invoke(tag: TagWrapper): List<String> {
        return tag.closingTags
    }
}
