package unnamed

/**
 * Whether to continue a traversal, skip the current subtree, or stop the traversal.
 */
enum class TraversalAction {
    ContinueTraversal,

    /**
     * Skips only the current node's descendants; the rest of the traversal goes on.
     */
    SkipSubtreeAndContinueTraversal,

    /**
     * Ends the whole traversal, not just the current branch.
     */
    CancelTraversal
}
