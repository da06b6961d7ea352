/*
 * Receives a page number, a scroll value and a PDFView for layout setup.
 */
package unnamed;

import com.zalnovik.learning.pdfviewer.PDFView;

public interface PdfPageListener
{
    void setPageNum(final int p0);
    
    void setScroll(final float p0);
    
    void setupLayout(final PDFView p0);
}
