/*
 * Maps a numeric index to the key selector's result for the list item at that position.
 */
package unnamed

class IndexedItemMapper(private val mapper: ProficiencyLevelKeySelector, private val items: List<Any?>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val intIndex = (index as Number).toInt()
        return mapper.invoke(items.get(intIndex))
    }
}
