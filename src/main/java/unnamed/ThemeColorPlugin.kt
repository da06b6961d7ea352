package unnamed

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.SpanFactory
import org.commonmark.node.AbstractVisitor
import org.commonmark.node.BulletList
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.Paragraph
import org.commonmark.node.Text

/**
 * Task lines ("- [ ] text", "- [x] text"): the "[ ]" marker is taken off the text and the item
 * gets a [TaskListSpan] drawn with [drawable] instead of a bullet.
 */
class ThemeColorPlugin(private val drawable: ThemeColors) : AbstractMarkwonPlugin() {

    /** Done flag of each bullet item in the order their spans are made (children first); null = no task. */
    private val tasks = ArrayDeque<Boolean?>()

    /** Configured after TypeAdapterRegistrar, so the list item factory wrapped below is its one. */
    override fun configure(registry: MarkwonPlugin.Registry) {
        registry.require(TypeAdapterRegistrar::class.java)
    }

    override fun beforeRender(node: Node) {
        tasks.clear()
        node.accept(object : AbstractVisitor() {
            override fun visit(listItem: ListItem) {
                visitChildren(listItem)
                if (listItem.parent !is BulletList) return
                val text = (listItem.firstChild as? Paragraph)?.firstChild as? Text
                val literal = text?.literal.orEmpty()
                val done = when {
                    literal.startsWith("[ ] ") || literal == "[ ]" -> false
                    literal.startsWith("[x] ") || literal.startsWith("[X] ") || literal == "[x]" || literal == "[X]" -> true
                    else -> null
                }
                if (done != null) text!!.literal = literal.drop(4)
                tasks.addLast(done)
            }
        })
    }

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        val previous: SpanFactory? = builder.getFactory(ListItem::class.java)
        builder.setFactory(ListItem::class.java) { configuration, props ->
            val done = tasks.removeFirstOrNull()
            if (done != null) TaskListSpan(configuration.theme(), drawable, done)
            else previous?.getSpans(configuration, props)
        }
    }
}
