/*
 * Works out which tiles of a paged document are in view and asks for them to be drawn, reusing
 * tiles already held in the view's tile cache. renderVisibleTiles turns the view's scroll offset
 * into a page and grid cell through locatePage, maps that page through resolvePageIndex, requests
 * the page thumbnail, then walks one row or column of tiles across the visible span and hands each
 * cell to renderTile. renderTile and renderThumbnail look in pdfView.tileCache first and enqueue
 * on pdfView.tileRequester only on a miss. The sizing and scroll fields are read but never
 * assigned here, so they must hold current values before any render call; tilesRequested is the
 * one field this class writes.
 */
package com.zalnovik.learning.pdfviewer;

import android.graphics.RectF;
import android.util.Pair;

import unnamed.PageTile;
import unnamed.RoundingUtils;
import unnamed.TileCache;

public final class PdfPageRenderer {
    public final PDFView pdfView;

    /**
     * Whole-page bounds in unit page coordinates; renderThumbnail uses this one shared instance
     * for both its cache probe and its request, so changing its values changes every thumbnail
     * request.
     */
    public final RectF unitRect = new RectF(0.0f, 0.0f, 1.0f, 1.0f);

    public float pageWidth;
    public float pageHeight;
    public float scaledPageWidth;
    public float scaledPageHeight;
    public float pageSpacing;
    /**
     * Counts renderTile calls whose clipped tile had positive area; its value is stamped on a
     * reused tile's order and sent with each new request, so later requests carry larger numbers.
     */
    public int tilesRequested;
    public int thumbWidth;
    public int thumbHeight;

    /**
     * Multiplied by a tile's unit width and height in renderTile to give the size passed to the
     * requester.
     */
    public float renderWidth;
    public float renderHeight;
    /**
     * Fraction of the page one tile covers on each axis; a cell's origin is this ratio times its
     * index.
     */
    public float tileWidthRatio;
    public float tileHeightRatio;
    /**
     * Cross-axis scroll positions: scrollX is used when scrolling vertically and scrollY when
     * scrolling horizontally, each divided by the scaled page size to find a grid cell.
     */
    public float scrollX;
    public float scrollY;
    /**
     * first caps the column loop in vertical mode and second caps the row loop in horizontal mode.
     */
    public Pair<Integer, Integer> pageGridSize;

    public PdfPageRenderer(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    /**
     * With a user page list, an index outside it gives -1 and one inside gives the listed value;
     * without a list the index is used as is. The result is then -1 if the mapped value is
     * negative or the incoming index is not below getDocumentPageCount(); renderVisibleTiles
     * treats any negative result as nothing to draw.
     */
    public final int resolvePageIndex(int pageIndex) {
        PDFView view = this.pdfView;
        int documentPage = pageIndex;

        if (view.getOriginalUserPages() != null) {
            if (pageIndex < 0 || pageIndex >= view.getOriginalUserPages().length) {
                return -1;
            }
            documentPage = view.getOriginalUserPages()[pageIndex];
        }

        return (documentPage >= 0 && pageIndex < view.getDocumentPageCount()) ? documentPage : -1;
    }

    /**
     * Splits a main-axis offset into a page and a cell. Positive offsets count as zero and
     * negative ones by their size: -250 becomes 250, and with page height 100 and spacing 20 the
     * stride is 120, so 250/120 ≈ 2.08 goes to roundDown for the page and the remainder after
     * stride times page is the in-page position.
     */
    public final PageLocation locatePage(float offset, boolean round) {
        PageLocation location = new PageLocation();

        float clampedOffset = -(offset > 0.0f ? 0.0f : offset);
        float spacing;
        float gridX;
        float gridY;

        if (this.pdfView.verticalScroll) {
            spacing = this.pageHeight + this.pageSpacing;
            gridX = clampedOffset / spacing;
            location.page = RoundingUtils.roundDown(gridX);
            float offsetInPage = Math.abs(clampedOffset - (spacing * location.page));

            // Vertical mode takes col from the in-page position over the scaled height and row
            // from scrollX over the scaled width; the horizontal branch swaps the sources, so col
            // always runs along the height and row along the width.
            gridX = offsetInPage / this.scaledPageHeight;
            gridY = this.scrollX / this.scaledPageWidth;
        } else {
            spacing = this.pageWidth + this.pageSpacing;
            gridX = clampedOffset / spacing;
            location.page = RoundingUtils.roundDown(gridX);
            float offsetInPage = Math.abs(clampedOffset - (spacing * location.page));

            gridX = this.scrollY / this.scaledPageHeight;
            gridY = offsetInPage / this.scaledPageWidth;
        }

        // round picks roundUp over roundDown for both grid values; the page itself always comes
        // from roundDown.
        if (round) {
            location.col = RoundingUtils.roundUp(gridX);
            location.row = RoundingUtils.roundUp(gridY);
        } else {
            location.col = RoundingUtils.roundDown(gridX);
            location.row = RoundingUtils.roundDown(gridY);
        }

        return location;
    }

    /**
     * With tileWidth 0.3 and col 3, x is 0.9 and the width is clipped to 0.1, so renderWidth 1000
     * gives 100; with col 4, x is 1.2, the clipped width goes negative and the method returns
     * false without touching the cache or the counter. True means reused, already active, or newly
     * enqueued.
     */
    public final boolean renderTile(int originalPage, int resolvedPage, int row, int col,
                               float tileWidth, float tileHeight) {
        float x = tileWidth * col;
        float y = tileHeight * row;
        float renderW = this.renderWidth;
        float renderH = this.renderHeight;

        if (x + tileWidth > 1.0f) tileWidth = 1.0f - x;
        if (y + tileHeight > 1.0f) tileHeight = 1.0f - y;

        float pixelWidth = renderW * tileWidth;
        float pixelHeight = renderH * tileHeight;
        RectF pageRelativeBounds = new RectF(x, y, x + tileWidth, y + tileHeight);

        if (pixelWidth > 0.0f && pixelHeight > 0.0f) {
            TileCache cache = this.pdfView.tileCache;
            int requestVersion = this.tilesRequested;

            // Probe used only for equality tests, so PageTile.equals decides what counts as the
            // same tile.
            PageTile tileRequest = new PageTile(originalPage, resolvedPage, null, pageRelativeBounds, false, 0);
            boolean foundInCache = false;

            // Both searches and the inactive-to-active move happen in one block held on tilesLock;
            // inactive tiles are checked first because only they need moving.
            synchronized (cache.tilesLock) {
                PageTile cachedTile = null;
                for (PageTile t : cache.inactiveTiles) {
                    if (t.equals(tileRequest)) {
                        cachedTile = t;
                        break;
                    }
                }
                if (cachedTile != null) {
                    // Reuse the cached tile: move it to the active queue with the new order
                    cache.inactiveTiles.remove(cachedTile);
                    cachedTile.order = requestVersion;
                    cache.activeTiles.offer(cachedTile);
                    foundInCache = true;
                } else {
                    for (PageTile t : cache.activeTiles) {
                        if (t.equals(tileRequest)) {
                            foundInCache = true;
                            break;
                        }
                    }
                }
            }

            // Runs after the lock is released, and only when neither queue held a match.
            if (!foundInCache) {
                this.pdfView.tileRequester.enqueue(originalPage, resolvedPage, pixelWidth, pixelHeight,
                    pageRelativeBounds, false, this.tilesRequested);
            }
            // Also advances on cache hits, so the counter counts tiles visited, not requests sent.
            this.tilesRequested++;
            return true;
        }
        return false;
    }

    /**
     * Returns how many tiles renderTile accepted. The page start is originalPage times the scaled
     * page size, plus 1 in vertical mode only; scrollToVisible moves the probe point back by one
     * view height or width. A page resolving to a negative index returns 0 before any request,
     * thumbnail included.
     */
    public final int renderVisibleTiles(int originalPage, boolean scrollToVisible, int maxTilesPerPass) {
        PDFView view = this.pdfView;
        float pageOffset;
        float visibleOffset;

        if (view.verticalScroll) {
            pageOffset = originalPage * this.scaledPageHeight + 1.0f;
            visibleOffset = view.getCurrentYOffset();
            if (scrollToVisible) visibleOffset -= view.getHeight();
        } else {
            pageOffset = originalPage * this.scaledPageWidth;
            visibleOffset = view.getCurrentXOffset();
            if (scrollToVisible) visibleOffset -= view.getWidth();
        }

        PageLocation loc = this.locatePage(visibleOffset - pageOffset, false);
        int resolvedPage = this.resolvePageIndex(loc.page);
        if (resolvedPage < 0) return 0;

        this.renderThumbnail(loc.page, resolvedPage);
        int col;
        int rendered = 0;

        if (view.verticalScroll) {
            // Spans one extra cell before and after the visible range, clamped to 0 and
            // pageGridSize.first; the end is inclusive, and a cell past the page edge makes
            // renderTile return false and go uncounted.
            int startCol = RoundingUtils.roundDown(this.scrollX / this.scaledPageWidth) - 1;
            if (startCol < 0) startCol = 0;
            int endCol = RoundingUtils.roundUp((this.scrollX + view.getWidth()) / this.scaledPageWidth) + 1;
            int maxCol = this.pageGridSize.first;
            if (endCol > maxCol) endCol = maxCol;
            col = startCol;
            while (col <= endCol) {
                if (this.renderTile(loc.page, resolvedPage, loc.col, col, this.tileWidthRatio,
                        this.tileHeightRatio)) {
                    rendered++;
                }
                // Checked after each call, so a limit of 0 or less still lets exactly one call
                // through.
                if (rendered >= maxTilesPerPass) break;
                col++;
            }
        } else {
            int startRow = RoundingUtils.roundDown(this.scrollY / this.scaledPageHeight) - 1;
            if (startRow < 0) startRow = 0;
            int endRow = RoundingUtils.roundUp((this.scrollY + view.getHeight()) / this.scaledPageHeight) + 1;
            int maxRow = this.pageGridSize.second;
            if (endRow > maxRow) endRow = maxRow;
            // The variable named col walks rows here, with loc.row held as the fixed column.
            col = startRow;
            while (col <= endRow) {
                if (this.renderTile(loc.page, resolvedPage, col, loc.row, this.tileWidthRatio,
                        this.tileHeightRatio)) {
                    rendered++;
                }
                if (rendered >= maxTilesPerPass) break;
                col++;
            }
        }

        return rendered;
    }

    /**
     * Skips the request when cache.thumbnails already holds a tile equal to the probe; the scan
     * runs synchronized on that collection and the enqueue after it, always with order 0.
     */
    public final void renderThumbnail(int originalPage, int resolvedPage) {
        TileCache cache = this.pdfView.tileCache;
        RectF fullPage = this.unitRect;

        PageTile tileRequest = new PageTile(originalPage, resolvedPage, null, fullPage, true, 0);
        synchronized (cache.thumbnails) {
            for (Object t : cache.thumbnails) {
                if (t.equals(tileRequest)) return;
            }
        }
        this.pdfView.tileRequester.enqueue(originalPage, resolvedPage, (float) this.thumbWidth,
                (float) this.thumbHeight, this.unitRect, true, 0);
    }

    /**
     * Result holder for locatePage; as an inner class each instance keeps a reference to its
     * renderer.
     */
    public final class PageLocation {
        public int page;
        public int col;
        public int row;
    }
}
