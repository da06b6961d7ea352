/*
 * Mutable text layout settings. The constructor starts startOffset and maxLines at zero and
 * allocates the draw cache. Alignment, boundsSpec and sizeSpec start as null until assigned.
 */
package unnamed;

public final class TextLayoutConfig
{
    public LayoutAlignment alignment;
    public Density boundsSpec;
    public Constraints sizeSpec;
    public final DrawScopeImpl cache;
    public int maxLines;
    public long startOffset;

    public TextLayoutConfig()
    {
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        this.startOffset = 0L;
        this.maxLines = 0;
        this.cache = new DrawScopeImpl();
    }
}
