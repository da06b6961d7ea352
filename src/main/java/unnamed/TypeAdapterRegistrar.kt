/*
 * Markwon plugin that installs BulletItemFactory as the span factory for list items and
 * NewlineVisitor for soft line breaks, the aliases naming commonmark ListItem and SoftLineBreak.
 */
package unnamed

import io.noties.markwon.AbstractMarkwonPlugin as MarkdownNode
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.ListItem as BulletItem
import org.commonmark.node.SoftLineBreak as Newline

public class TypeAdapterRegistrar : MarkdownNode() {
    public override fun configureSpansFactory(registry: MarkwonSpansFactory.Builder) {
        registry.setFactory(BulletItem::class.java, BulletItemFactory())
    }

    public override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        builder.on(Newline::class.java, NewlineVisitor)
    }
}
