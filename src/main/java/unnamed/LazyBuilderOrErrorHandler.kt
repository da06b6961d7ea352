/*
 * Holds one callback with untyped fields that are cast differently per variant: variant 0 handles
 * an action-item click, and any other variant adds rows to a lazy list. A cast throws
 * ClassCastException if the fields don't fit the chosen variant.
 */
package unnamed

import okhttp3.HttpUrl
import androidx.lifecycle.ViewModel

public class LazyBuilderOrErrorHandler public constructor(
    public val subject: Any?,
    public val action: Any?,
    public val state: Any?,
    public val condition: Any?,
    public val viewModel: ViewModel,
    public val variant: Int
) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Unit> {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(event: kotlin.Any?) {
    when (variant) {
      0 -> {
        val key = (subject as ActionItem).key
        // KEY_REPORT runs the action callback and MARK_INCOMPLETE sets the state flag to true;
        // other keys do neither.
        if (key == "KEY_REPORT") {
          (action as Function0<*>).invoke()
        } else if (key == "MARK_INCOMPLETE") {
          (state as MutableState<Boolean>).value = true
        }
        // Runs whatever the key was: processing is cleared unless the status check is set.
        if (!(condition as StatusCheck).isSet()) {
          (viewModel as ActionViewModel).isProcessing.value = false
        }
      }

      else -> {
        val scope = event as LazyListScope
        val items = subject as List<*>
        val size = items.size
        val contentType = RowItemContentType(items)
        val callbacks = state as RowItemCallbacks
        val style = condition as RowItemStyle
        val rowViewModel = viewModel as RowViewModel
        val urlBuilder = action as HttpUrl.Builder
        val content = RowItemContent(items, urlBuilder, callbacks, style, rowViewModel, items)
        // Adds one row per list element, with null keys and a content type computed from the list.
        scope.items(size, null, contentType, ComposableLambdaHolder(true, -1091073711, content))
      }
    }
  }
}
