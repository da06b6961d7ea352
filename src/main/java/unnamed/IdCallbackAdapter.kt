/*
 * Lets a callback that takes a nullable String accept non-null ids.
 */
package unnamed

class IdCallbackAdapter(
    @JvmField val callback: Function1<String?, Unit>,
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        callback(id as String?)
    }
}
