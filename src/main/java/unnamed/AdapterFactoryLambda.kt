/*
 * Ignores the given entry and returns a new AdapterItem built from the captured container and
 * member.
 */
package unnamed

internal class AdapterFactoryLambda(
    private val container: Container<Any?>,
    private val member: Container<Any?>.Member<Any?, Any?>
) : Function1<AdapterEntry, Any> {
    override fun invoke(entry: AdapterEntry): Any {
        return AdapterItem(container, member)
    }
}
