package unnamed

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.HtmlInline
import org.commonmark.node.Node

/**
 * Inline tags of the editor's markdown: text between "<u>" and "</u>" gets the span of the
 * factory registered for underline (kind 2); the tags themselves are not shown.
 */
class ImagePlugin : AbstractMarkwonPlugin() {

    private val factories = HashMap<Int, UnderlineSpanFactory>()

    private val openings = ArrayDeque<Int>()

    fun register(kind: Int, factory: UnderlineSpanFactory) {
        factories[kind] = factory
    }

    override fun beforeRender(node: Node) {
        openings.clear()
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        builder.on(HtmlInline::class.java) { visitor, node ->
            when (node.literal) {
                "<u>" -> openings.addLast(visitor.length())
                "</u>" -> {
                    val start = openings.removeLastOrNull()
                    val factory = factories[2]
                    if (start != null && factory != null) {
                        visitor.setSpans(start, factory.getSpans(visitor.configuration(), visitor.renderProps()))
                    }
                }
            }
        }
    }
}
