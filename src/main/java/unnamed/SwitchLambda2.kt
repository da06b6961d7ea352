/*
 * Kind 0 only casts the value to String; any other kind adds 10 placeholder items to a
 * ListContentScope.
 */
package unnamed

class SwitchLambda2(val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // the text itself is not used
                value as String
            }
            else -> {
                val scope = value as ListContentScope
                ListContentScope.items(scope, 10, null, ListPlaceholders.itemContent, 6)
            }
        }
    }
}
