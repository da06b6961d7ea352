/*
 * Callback run for a back-stack entry: it sets both shared boolean flags to true, then passes the
 * entry, the includeDeleted choice and the pending deque to the visitor.
 */
package unnamed

import kotlin.jvm.internal.Ref

class EntryVisitLambda(
    val entryFound: Ref.BooleanRef,
    val changed: Ref.BooleanRef,
    val visitor: EntryVisitor,
    val includeDeleted: Boolean,
    val pending: ArrayDeque<BackStackEntryState>,
) : (BackStackEntry) -> Unit {
    override fun invoke(entry: BackStackEntry) {
        entryFound.element = true
        changed.element = true
        visitor.visit(entry, includeDeleted, pending)
    }
}
