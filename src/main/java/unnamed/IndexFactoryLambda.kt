/*
 * Creates a new ListStateHolder(index, 0) on every invocation.
 */
package unnamed

internal class IndexFactoryLambda(
    private val index: Int
) : Function0<ListStateHolder> {

    override fun invoke(): ListStateHolder {
        return ListStateHolder(index, 0)
    }
}
