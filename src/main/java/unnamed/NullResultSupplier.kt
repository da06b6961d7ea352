/*
 * Node factory whose create ignores the node list and supplier and always returns null.
 */
package unnamed

class NullResultSupplier<N : Any>: NodeFactory<N> {
    override fun create(
        nodes: NodeList<N>,
        supplier: NodeSupplier
    ): N? = null
}
