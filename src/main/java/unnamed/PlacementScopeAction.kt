package unnamed

internal fun placeBlock(
    delegate: LookaheadLayoutDelegate,
    owner: LayoutOwner,
    position: Long,
): () -> Unit = {
    // The outermost lookahead root places with the parent's scope, other nodes with the parent's lookahead scope.
    val parentScope = if (isOutermostLookaheadRoot(delegate.layoutNode)) {
        // If there is no wrapping coordinator, or it has no lookahead delegate, the owner's
        // placement scope is used instead.
        delegate.outerCoordinator.wrappedBy?.placementScope
    } else {
        delegate.outerCoordinator.wrappedBy?.lookaheadDelegate?.placementScope
    }
    val scope = parentScope ?: owner.placementScope
    with(scope) {
        delegate.outerCoordinator.lookaheadDelegate!!.place(position)
    }
}
