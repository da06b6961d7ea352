/*
 * Starts a text input session from an attached node. It creates a session scope and reads
 * NoOpSession from the layout node's composition locals. The block then runs through that runner
 * when one is present, or directly on the scope when the value is null.
 */
package unnamed

val NoOpSession = LazyValue<LockedSuspendRunner?> { null }

suspend fun PlayerEventSink.establishTextInputSession(
    block: suspend TextInputSession.() -> Nothing
): Nothing {
    require(node.isAttached) {
        "establishTextInputSession called from an unattached node"
    }

    val scope = createScope()

    val noop = requireLayoutNode().compositionLocalMap.read(NoOpSession)
    collectInput(scope, noop, block)
}

suspend fun collectInput(
    scope: SessionScope,
    noop: LockedSuspendRunner?,
    block: suspend TextInputSession.() -> Nothing
): Nothing {
    return if (noop != null) {
        noop.runInScope(scope, block)
    } else {
        scope.runSession(block)
    }
}
