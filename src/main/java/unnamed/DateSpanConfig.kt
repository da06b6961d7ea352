package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.core.MarkwonTheme

/**
 * Settings of the task lines' date and user icons (drawables, click callbacks, colours, text
 * size) for the editor's markdown rendering.
 */
class DateSpanConfig(
    val context: Context,
    val theme: MarkwonTheme,
    val checkBox: ThemeColors,
    val calendarDrawable: Drawable,
    val userDrawable: Drawable,
    val onCalendarClick: (TwoImageSpan) -> Unit,
    val onUserClick: (TwoImageSpan) -> Unit,
    val primaryColor: () -> Int,
    val textSize: Float,
) : AbstractMarkwonPlugin()
