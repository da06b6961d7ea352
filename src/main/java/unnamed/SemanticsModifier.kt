package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block: calls setIntProperty with 0 on the receiver, then applyDefault, in that order.
 */
class SemanticsModifier : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        setIntProperty(semanticsPropertyReceiver, 0)
        applyDefault(semanticsPropertyReceiver)
    }
}
