/*
 * Looks up the chosen index in interactionsList, which throws when out of range, then returns
 * null.
 */
package unnamed

class ListItemSelectAction(
    private val accessibilityDelegate: NullLambda3,
    private val interactionsList: List<String>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        interactionsList[index]
        return null
    }
}
