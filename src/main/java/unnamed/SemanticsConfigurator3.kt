/*
 * Passes a semantics block to SemanticsHelper2.configure and adds nothing of its own.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsConfigurator3 : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        SemanticsHelper2.configure(receiver)
    }
}
