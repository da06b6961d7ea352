/*
 * Draws the current toast through a keyed Compose list that keeps replaced toasts for one more
 * composition. renderState launches a dismiss job for the current toast and hands the toast to
 * renderKeyed, which holds its items in remembered state.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

// Draws a single toast; the default content of [renderState].
private val toastContent: @Composable (Toast2) -> Unit = {}

@Composable
fun renderKeyed(
    toast: Toast2?,
    modifier: Modifier,
    content: @Composable (Toast2) -> Unit,
) {
    val state = remember { KeyedItemsState<Toast2?>() }
    // On each change the items are rebuilt from the old keys plus the new toast, with nulls
    // dropped; showing B after A gives keys A and B, where A removes itself and only B draws.
    if (toast != state.current) {
        state.current = toast
        val keys = state.items.map { it.key }.toMutableList()
        if (!keys.contains(toast)) {
            keys.add(toast)
        }
        state.items.clear()
        keys.filterNotNull().forEach { key ->
            state.items.add(KeyedItem(key) { children ->
                // only the current toast is drawn, the others leave the list
                if (key == toast) {
                    children()
                } else {
                    // Removal runs after the composition commits, and invalidating the Box scope
                    // forces a recomposition without the removed item.
                    SideEffect {
                        state.items.removeAll { it.key == key }
                        state.scope?.invalidate()
                    }
                }
            })
        }
    }
    Box(modifier) {
        state.scope = currentRecomposeScope
        state.items.forEach { item ->
            val itemKey = item.key
            key(itemKey) {
                item.content { content(itemKey!!) }
            }
        }
    }
}

@Composable
fun renderState(
    state: SingleFlightLock,
    modifier: Modifier = Modifier,
    content: @Composable (Toast2) -> Unit = toastContent,
) {
    // the toasts are drawn with [content]
    val toast = state.currentToast()
    val service = LocalUiService.current
    @Suppress("UNCHECKED_CAST")
    val dismissJob = remember(toast, service) {
        ToastDismissJob(toast, service, null) as suspend CoroutineScope.() -> Unit
    }
    // Keyed on toast, so the dismiss job restarts whenever the shown toast changes.
    LaunchedEffect(toast, dismissJob)
    renderKeyed(state.currentToast(), modifier, content)
}
