/*
 * Models an HTML comment node named #comment, which serialises its data between <!-- and -->. With
 * pretty printing on, a comment at sibling index 0 may be indented first. So may one at index 1
 * whose previous sibling is a CommentNodeBase with blank data. In either case, indentation happens
 * only when the parent is a block-formatted ElementNode, and other positions are written inline.
 * The closing tail writes nothing, and both clone methods return the cast result of
 * super.cloneNode.
 */
package unnamed;

import java.io.IOException;

public final class CommentNode extends Element {

    public CommentNode(String str) {
        super(str);
    }

    @Override
    public final String nodeName() {
        return "#comment";
    }

    @Override
    public final void outerHtmlHead(StringBuilder sb, int i, OutputSettings.Options options) throws IOException {
        if (options.prettyPrint) {
            int i2 = this.siblingIndex;
            if (i2 != 0) {
                if (i2 != 1) {
                    ((Appendable) sb).append((CharSequence) "<!--").append((CharSequence) getData()).append((CharSequence) "-->");
                    return;
                }
                Node2 node = this.parent;
                // siblingIndex is 1 on this path, so this fetches the parent's first child. A null
                // parent yields null, which sends the comment down the inline path.
                Node2 node2 = (this.parent == null || this.siblingIndex <= 0) ? null : (Node2) node.childNodes().get(this.siblingIndex - 1);
                if (!(node2 instanceof CommentNodeBase) || !StringUtil.isBlank(((CommentNodeBase) node2).getData())) {
                    ((Appendable) sb).append((CharSequence) "<!--").append((CharSequence) getData()).append((CharSequence) "-->");
                    return;
                }
            }
            // The indent depth comes from i and the options, and it is written only for a
            // block-formatted ElementNode parent.
            if ((this.parent instanceof ElementNode) && ((ElementNode) this.parent).tag.formatAsBlock) {
                Node2.indent(sb, i, options);
            }
        }
        ((Appendable) sb).append((CharSequence) "<!--").append((CharSequence) getData()).append((CharSequence) "-->");
    }

    @Override
    public final void outerHtmlTail(StringBuilder sb, int i, OutputSettings.Options options) {
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Goes through the same super.cloneNode path as cloneNode, so both methods produce the
        // same kind of copy.
        return (CommentNode) super.cloneNode();
    }

    @Override
    public final Node2 cloneNode() {
        return (CommentNode) super.cloneNode();
    }
}
