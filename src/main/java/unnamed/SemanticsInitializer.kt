/*
 * A Compose semantics block: each call passes the receiver to uR2.i with 0, then vR2.a.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsInitializer : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        uR2.i(receiver, 0)
        vR2.a(receiver)
    }

}
