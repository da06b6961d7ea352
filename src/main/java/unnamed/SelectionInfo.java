/*
 * Describes a text selection by start, end and previous offsets over a text value. Each offset is
 * resolved to a boundary, both for anchors and for printing.
 */
package unnamed;

public final class SelectionInfo {
    public final int rangeStart;
    public final int rangeEnd;
    public final int prevOffset;
    public final ClickEvent text;

    public SelectionInfo(int startOffset, int endOffset, int prevOffset, ClickEvent text) {
        this.rangeStart = startOffset;
        this.rangeEnd = endOffset;
        this.prevOffset = prevOffset;
        this.text = text;
    }

    public final Selection2.AnchorInfo createPoint(int offset) {
        // Each anchor pairs the boundary resolved for the offset with the offset itself and a
        // fixed 1L.
        return new Selection2.AnchorInfo(
                BoundaryResolver.resolveBoundary(this.text, offset),
                offset,
                1L
        );
    }

    @Override
    public final String toString() {
        // The output has the form SelectionInfo(id=1, range=(start-boundary,end-boundary),
        // prevOffset=...), and appendClosing adds the final value and the closing parenthesis.
        StringBuilder sb = new StringBuilder("SelectionInfo(id=1, range=(");
        sb.append(this.rangeStart);
        sb.append('-');
        sb.append(BoundaryResolver.resolveBoundary(this.text, this.rangeStart));
        sb.append(',');
        sb.append(this.rangeEnd);
        sb.append('-');
        sb.append(BoundaryResolver.resolveBoundary(this.text, this.rangeEnd));
        sb.append("), prevOffset=");
        return StringBuilderFormatter.appendClosing(sb, this.prevOffset, ')');
    }
}
