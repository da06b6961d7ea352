/*
 * Stores each argument of one VerticalItemList call in a field, including its changed and defaults
 * bit masks. invoke replays the call with the composer it receives. The class extends Lambda with
 * arity 2 to match the (Composer, Int) function type it implements.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Re-runs VerticalItemList with its stored arguments when its recompose scope is invalidated.
class VerticalItemListRestartLambda(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    content: LazyListScope.() -> Unit,
    changed: Int,
    defaults: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    @JvmField
    val modifier: Modifier = modifier

    @JvmField
    val state: LazyListState = state

    @JvmField
    val contentPadding: PaddingValues = contentPadding

    @JvmField
    val verticalArrangement: Arrangement.Vertical = verticalArrangement

    @JvmField
    val horizontalAlignment: Alignment.Horizontal = horizontalAlignment

    @JvmField
    val flingBehavior: FlingBehavior = flingBehavior

    @JvmField
    val userScrollEnabled: Boolean = userScrollEnabled

    @JvmField
    val content: LazyListScope.() -> Unit = content

    /**
     * changed holds the per-parameter change bits from the original call. It is stored as-is and
     * adjusted only in invoke.
     */
    @JvmField
    val changed: Int = changed

    /**
     * defaults marks which parameters took their default values. It is passed back unchanged, so
     * the replay resolves the same defaults.
     */
    @JvmField
    val defaults: Int = defaults

    /**
     * force is never read; the flags come only from the stored changed value.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 0 marks the replay as forced so it recomposes instead of skipping.
        // updateChangedFlags then adjusts the stored per-parameter bits for a new composition
        // pass.
        val changedFlags = updateChangedFlags(changed or 1)
        VerticalItemList(
            modifier,
            state,
            contentPadding,
            verticalArrangement,
            horizontalAlignment,
            flingBehavior,
            userScrollEnabled,
            content,
            composer,
            changedFlags,
            defaults
        )
    }
}
