package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.MarkwonTheme
import org.commonmark.parser.Parser

/**
 * Settings of the task lines' date and user icons (drawables, click callbacks, colours, text
 * size) for the editor's markdown rendering. A mention, "@@userId|@Name@@", is read by
 * PipeDelimiterProcessor into a UserInfoItem, which MentionSpanProcessor shows as "@Name" under a MentionSpan.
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
) : AbstractMarkwonPlugin() {
    override fun configureParser(builder: Parser.Builder) {
        builder.customDelimiterProcessor(PipeDelimiterProcessor())
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        builder.on(UserInfoItem::class.java, MentionSpanProcessor<UserInfoItem>(this))
    }
}
