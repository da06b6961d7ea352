/*
 * Decides whether an event passes by testing it, by its kind, against the key sets or the tag.
 */
package unnamed

class ItemFilter(private val excludedKeys: Set<Any?>?, private val allowedKeys: Set<Any?>?, private val keys: List<String>?, private val tag: String) :
    (FilterEvent) -> Boolean {
    /**
     * A null set lets the event through; a KeyedEvent needs non-null keys, or the !! throws.
     */
    override fun invoke(event: FilterEvent) = when (event) {
        is BVariable -> excludedKeys?.contains(null) != true
        is KeyedEvent -> keys!!.let { allowedKeys?.contains(DeferredFragmentIdentifier(it, null)) ?: true }
        is PossibleTypes -> tag in event.possibleTypes
    }
}
