/*
 * A semantics block that marks the node as a heading and sets its content description to the
 * captured text.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1

class SetTextAction(
    val text: String
) : Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper.markHeading(scope)
        SemanticsHelper.setContentDescription(scope, text)
    }
}
