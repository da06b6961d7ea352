package unnamed

import com.zalnovik.learning.markdowneditor.MarkdownEditText
import io.noties.markwon.core.spans.BulletListItemSpan

/** Puts the list spans of a run first, so the line's list syntax opens the line. */
open class ListSpanFirstComparator(private val isListSpan: (Any) -> Boolean) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = isListSpan(b).compareTo(isListSpan(a))
}

class BulletSpanComparator : ListSpanFirstComparator({ it is BulletListItemSpan })
class OrderedSpanComparator : ListSpanFirstComparator({ it is VersionNumber })
class TaskSpanComparator(val kind: Int) : ListSpanFirstComparator({ it is TaskListSpan })

/** The calendar icon's click span before the user icon's. */
class ClickableSpanComparator : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = (a is ClickableLinkSpan).compareTo(b is ClickableLinkSpan)
}
