/*
 * Paints a MultiParagraph's paragraphs on one canvas in list order, translating down after each
 * one so they stack vertically.
 */
package unnamed;

public final class LayoutDrawer {
    public static final void drawItems(MultiParagraph multiParagraph, DrawCanvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration textDecoration, DrawStyle drawStyle) {
        int size = multiParagraph.paragraphInfoList.size();
        for (int i = 0; i < size; i++) {
            ParagraphInfo info = (ParagraphInfo) multiParagraph.paragraphInfoList.get(i);
            info.paragraph.paint(canvas, brush, alpha, shadow, textDecoration, drawStyle);
            // move down by the height of the paragraph just drawn
            canvas.translate(0.0f, info.paragraph.getHeight());
        }
    }
}
