/*
 * Casts its argument to AdapterEntry?, then returns a new ForwardingHandle built from the three
 * stored constructor values.
 */
package unnamed

class ForwardingLambda(
    private val downstream: ChildList<Any?>,
    private val argument: Any?,
    private val sink: TransitionStateHolder<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as AdapterEntry?
        return ForwardingHandle(downstream, argument, sink)
    }
}
