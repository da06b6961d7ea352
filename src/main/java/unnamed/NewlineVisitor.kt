/*
 * Renders each soft line break it visits as a literal newline appended to the visitor's output
 * builder.
 */
package unnamed

import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.MarkwonVisitor as MarkdownVisitor
import org.commonmark.node.SoftLineBreak as LineBreakNode

object NewlineVisitor : MarkwonVisitor.NodeVisitor<LineBreakNode> {
    override fun visit(visitor: MarkdownVisitor, node: LineBreakNode) {
        (node as LineBreakNode)
        visitor.builder().append('\n')
    }
}
