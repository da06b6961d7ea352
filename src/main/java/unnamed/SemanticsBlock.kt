package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Body of a `semantics { }` block: applies the shared properties to its receiver.
public object SemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Delegates so every semantics block gets identical accessibility properties.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        AccessibilitySemantics.applyTo(receiver)
    }
}
