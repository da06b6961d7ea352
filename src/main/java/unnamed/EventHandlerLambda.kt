/*
 * Semantics block that only sets a role through SemanticsHelper, passing 0.
 */
package unnamed

val EventHandlerLambda: SemanticsScope.() -> Unit = {
    SemanticsHelper.setRole(this, 0)
}
