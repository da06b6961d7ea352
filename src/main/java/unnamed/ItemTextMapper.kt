/*
 * Maps each TagWrapper to its openingTags text, which may be null.
 */
package unnamed

class ItemTextMapper : (TagWrapper) -> CharSequence? {
    override fun invoke(it: TagWrapper): CharSequence? {
        return it.openingTags
    }

}
