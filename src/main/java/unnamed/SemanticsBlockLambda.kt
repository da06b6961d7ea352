package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block that sets no properties.
 */
class SemanticsBlockLambda : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Leaves the receiver unchanged, so no semantics are added.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
