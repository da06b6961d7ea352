package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Semantics block that adds no properties.
val emptySemanticsBlock: SemanticsPropertyReceiver.() -> Unit = {}
