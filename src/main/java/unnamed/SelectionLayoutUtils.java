/*
 * Turns a text range selection into start and end anchors. createSelection resolves both ends
 * through resolveOffset, which can replace an offset with one half of a long packed by an
 * OffsetCalculator. adjustSelection decides whether the moving end keeps its anchor, takes a raw
 * offset or takes the lazily computed segment anchor.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SelectionLayoutUtils {
    public static final Selection createSelection(RangeSelection rangeSelection, OffsetCalculator offsetCalculator) {
        boolean z = rangeSelection.getCrossState() == CrossOutState.CROSSED;
        SelectionInfo selectionInfo = rangeSelection.info;
        return new Selection(resolveOffset(selectionInfo, z, true, 1, offsetCalculator), resolveOffset(selectionInfo, z, false, 1, offsetCalculator), z);
    }

    public static final Selection.AnchorInfo adjustSelection(RangeSelection rangeSelection, SelectionInfo selectionInfo, Selection.AnchorInfo anchorInfo) {
        boolean z = rangeSelection.forward;
        int i = z ? selectionInfo.rangeStart : selectionInfo.rangeEnd;
        selectionInfo.getClass();
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        // Both lookups are lazy with no locking, so each runs at most once, only on paths that
        // need it, and on one thread.
        Lazy lazy = LazyKt.lazy(lazyThreadSafetyMode, new OffsetLookup(selectionInfo, i));
        int i2 = selectionInfo.rangeStart;
        int i3 = selectionInfo.rangeEnd;
        int i4 = z ? i3 : i2;
        Lazy lazy2 = LazyKt.lazy(lazyThreadSafetyMode, new SegmentLookup(selectionInfo, i, i4, rangeSelection, lazy));
        if (1 != anchorInfo.selectableId) {
            return (Selection.AnchorInfo) lazy2.getValue();
        }
        int i5 = selectionInfo.prevOffset;
        // If the moving offset equals prevOffset, the current anchor is returned unchanged.
        if (i != i5) {
            TextLayout textLayout = selectionInfo.text;
            int lineForOffset = textLayout.getLineForOffset(i5);
            if (((Number) lazy.getValue()).intValue() != lineForOffset) {
                return (Selection.AnchorInfo) lazy2.getValue();
            }
            int i6 = anchorInfo.offset;
            long lineRange = textLayout.getLineRange(i6);
            // Cross state of the range itself, from its start and end offsets.
            CrossOutState crossState = i2 < i3 ? CrossOutState.NOT_CROSSED
                    : i2 > i3 ? CrossOutState.CROSSED : CrossOutState.COLLAPSED;
            // Here i already differs from i5, so the test passes when prevOffset is -1, or when i
            // moved below prevOffset with exactly one of forward and crossed true, or above it
            // otherwise.
            if (i5 == -1 || i != i5 && ((z ^ crossState == CrossOutState.CROSSED) ? i < i5 : i > i5)) {
                int unspecified = SizeUtils.UNSPECIFIED;
                // An anchor offset equal to neither half of lineRange gets the raw offset; one
                // equal to either half takes the segment anchor.
                if (i6 != ((int) (lineRange >> 32)) && i6 != ((int) (lineRange & 4294967295L))) {
                    return selectionInfo.createPoint(i);
                }
                return (Selection.AnchorInfo) lazy2.getValue();
            }
            return selectionInfo.createPoint(i);
        }
        return anchorInfo;
    }

    public static final Selection.AnchorInfo resolveOffset(SelectionInfo selectionInfo, boolean z, boolean z2, int i, OffsetCalculator offsetCalculator) {
        int i2 = z2 ? selectionInfo.rangeStart : selectionInfo.rangeEnd;
        selectionInfo.getClass();
        if (i != 1) {
            return selectionInfo.createPoint(i2);
        }
        long packedOffset = offsetCalculator.computeOffset(selectionInfo, i2);
        // Uncrossed, the start takes the high 32 bits and the end the low; crossing swaps them.
        // For example, a packed value of (5 << 32) | 12 gives start 5 and end 12.
        if (z ^ z2) {
            int unspecified = SizeUtils.UNSPECIFIED;
            i2 = (int) (packedOffset >> 32);
        } else {
            int unspecified = SizeUtils.UNSPECIFIED;
            i2 = (int) (packedOffset & 4294967295L);
        }
        return selectionInfo.createPoint(i2);
    }

    public static final Selection.AnchorInfo createAnchor(Selection.AnchorInfo anchorInfo, SelectionInfo selectionInfo, int i) {
        // Keeps the selectable id and takes the text direction from the paragraph at offset i.
        return new Selection.AnchorInfo(selectionInfo.text.getParagraphDirection(i), i, anchorInfo.selectableId);
    }
}
