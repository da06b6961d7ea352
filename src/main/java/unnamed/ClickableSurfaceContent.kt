package unnamed

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Makes the element clickable with the given [label], [enabled] state and [onClick] action. */
fun Modifier.clickableSurface(label: String?, enabled: Boolean, onClick: () -> Unit): Modifier = composed {
    // Node-factory indications get no remembered interaction source.
    val indication = LocalIndication.current
    // A remembered SharedEventBus keeps one instance across recompositions.
    val interactionSource = if (indication is NoIndicationSource) null else remember { SharedEventBus() }

    // With a null role, no accessibility role is set for this element.
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = label,
        role = null,
        onClick = onClick,
    )
}
