package unnamed

internal class RootNodeResolver : ValueProvider<Any?> {

    override fun provide(): Any? {
        return (ThreadLocalRegistry.holder.get() as ThreadLocalHolder).current()
    }

    companion object {
        // Climbs while the parent still points to a root node, then returns the delegate of the last one.
        @JvmStatic
        fun findRootNode(delegate: aK1): aK1 {
            var node = delegate.y.y
            while (true) {
                node.w()?.d_3 ?: break
                node = node.w()!!.d_3!!
            }
            // Throws if x1() returns null on the last node reached.
            return node.K.c.x1()!!
        }
    }
}
