/*
 * Markdown visitor step that renders a ListNodeWrapper's children, then covers the text they added
 * with the spans from the node's span factory.
 */
package unnamed;

public final class TextReplacementHandler implements NodeVisitorAcceptor<ListNodeWrapper> {
    @Override
    public final void visit(MarkdownVisitor markdownVisitor, MarkdownNode markdownNode) {
        ListNodeWrapper node = (ListNodeWrapper) markdownNode;
        // The builder's length before and after visiting the children marks the node's range.
        int start = markdownVisitor.length();
        markdownVisitor.visitChildren(node);
        MarkwonRenderer markwonRenderer = markdownVisitor.renderer;
        CacheHolder cacheHolder = markdownVisitor.cache;
        Object spans = node.spanFactory.getSpans(markwonRenderer, cacheHolder);
        int end = markdownVisitor.length();
        SpannableBuilderHolder spannableBuilderHolder = markdownVisitor.builder;
        if (spans != null) {
            int length = spannableBuilderHolder.text.length();
            // Spans are set only on a non-empty range inside the text: start 4 and end 4 set
            // nothing, while start 4 and end 9 cover 4 to 9.
            if (end > start && start >= 0 && end <= length) {
                SpannableBuilderHolder.setSpans(spannableBuilderHolder, spans, start, end);
            }
        }
    }
}
