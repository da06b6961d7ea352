/*
 * Wraps a list provider so that its result is checked and copied into an ArrayList, or turned into
 * null when it is empty.
 */
package unnamed

internal class SavableListLambda(private val listProvider: (ReceiverScope, Any) -> List<Any?>) :
    (ReceiverScope, Any) -> ArrayList<Any?>? {
    override fun invoke(scope: ReceiverScope, value: Any): ArrayList<Any?>? {
        val list = listProvider(scope, value)
        // Every non-null item must pass scope.test, otherwise require throws
        // IllegalArgumentException. Null items are allowed.
        list.forEach { item -> require(item == null || scope.test(item)) { "item can't be saved" } }
        // An empty list gives null, while a list of two items gives a new ArrayList holding those
        // two.
        return if (list.isNotEmpty()) ArrayList(list) else null
    }
}
