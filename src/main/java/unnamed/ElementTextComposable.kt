/*
 * Shows the string held in a shared ObjectRef as full-width, 16sp, black-weight text, with
 * semantics supplied by UnifiedEventLambda.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import kotlin.jvm.internal.Ref
import androidx.compose.ui.unit.sp

class ElementTextComposable(private val elementRef: Ref.ObjectRef<String>) {

    @Composable
    fun Content() {
        // The ref is read during composition, so a later change to element appears only after this
        // composable recomposes.
        val element = elementRef.element
        // The semantics properties lambda is remembered with the text as its key, so a new one is
        // built only when element changes.
        Text(
            text = element,
            modifier = Modifier
                .fillMaxWidth(1f)
                .semantics(
                    mergeDescendants = false,
                    properties = remember(element) { UnifiedEventLambda(element, 0) }
                ),
            fontSize = 16.sp,
            fontWeight = FontWeight.Black,
            textAlign = TextStyleConfig(3)
        )
    }
}
