/*
 * Tree node whose children list mixes items and nested ObjectTreeNode subtrees. containsItem
 * searches depth-first. removeItem deletes matches recursively and sets emptied lists to null.
 */
package unnamed

class ObjectTreeNode {
    var children: ArrayList<Any>? = null

    fun containsItem(e: LocationInfo): Boolean {
        val children = children ?: return false
        var i = 0
        while (i < children.size) {
            val child = children[i]
            if (child == e || child is ObjectTreeNode && child.containsItem(e)) {
                return true
            }
            i++
        }
        return false
    }

    fun getRoot(): ObjectTreeNode {
        val children = children
        // For children [A, n1, B, n2], the search follows n2 and repeats there; it returns this
        // once a node has no subtree child.
        val lastSubtree = children?.lastOrNull { it is ObjectTreeNode }?.let {
            it as? ObjectTreeNode
        }
        return lastSubtree?.getRoot() ?: this
    }

    /**
     * Returns false only when this call empties the list; a node whose list was already null
     * returns true.
     */
    fun removeItem(e: LocationInfo): Boolean {
        children?.let { children ->
            var i = children.size - 1
            // Walks backward so that removeAt(i) never shifts an index not yet visited.
            while (i >= 0) {
                val child = children[i]
                val removeChild = if (child is LocationInfo) {
                    child == e
                } else {
                    child is ObjectTreeNode && !child.removeItem(e)
                }
                if (removeChild) children.removeAt(i)
                i--
            }
            if (children.isEmpty()) {
                this.children = null
                return false
            }
        }
        return true
    }
}
