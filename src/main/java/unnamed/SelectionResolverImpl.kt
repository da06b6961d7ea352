/*
 * Computes the selection after one handle is dragged. The fixed handle of the previous selection
 * is kept, and SelectionLayoutUtils.adjustSelection places the moving one. The code then works out
 * whether the handles are crossed. Only when the result counts as collapsed over non-empty text is
 * the moving anchor rebuilt at an offset taken from CharIndexUtils.
 */
package unnamed

/**
 * Moves the dragged handle of the previous selection. When the result is collapsed, the moved
 * anchor is pushed to the next or previous break so that the selection is not empty.
 */
internal class SelectionResolverImpl : ExpirationItem {
    /**
     * With no previous selection, the result comes entirely from createSelection with
     * DefaultSelectionStrategy, and none of the handle logic below runs.
     */
    override fun resolveSelection(px: RangeSelection): Selection2 {
        val previousSelection = px.previousSelection
            ?: return SelectionLayoutUtils.createSelection(px, DefaultSelectionStrategy)
        val text = px.info
        val isReversed = px.isReversed
        val anchor1 = previousSelection.end
        val anchor2 = previousSelection.start
        val anchor: Selection2.AnchorInfo
        val previousAnchor: Selection2.AnchorInfo
        val newAnchor1: Selection2.AnchorInfo
        val newAnchor2: Selection2.AnchorInfo
        // isReversed picks the dragged handle: true moves the previous start, false moves the
        // previous end, and the other handle is copied unchanged.
        if (isReversed) {
            anchor = SelectionLayoutUtils.adjustSelection(px, text, anchor2)
            previousAnchor = anchor2
            newAnchor1 = anchor
            newAnchor2 = anchor1
        } else {
            anchor = SelectionLayoutUtils.adjustSelection(px, text, anchor1)
            previousAnchor = anchor1
            newAnchor2 = anchor
            newAnchor1 = anchor2
        }
        // An unchanged dragged anchor returns the previous selection object itself rather than an
        // equal copy.
        if (anchor == previousAnchor) {
            return previousSelection
        }

        	// Handles count as crossed when the state is CROSSED, or when it is COLLAPSED and the
        	// new start offset exceeds the new end, e.g. start 7 and end 3.
        	val shouldBeCrossed = px.crossOutState == CrossOutState.CROSSED || (px.crossOutState == CrossOutState.COLLAPSED && newAnchor1.offset > newAnchor2.offset)
            val selection2 = Selection2(newAnchor1, newAnchor2, shouldBeCrossed)
            var isSelectionCollapsed = false
            val info =  px.info
            // Within one selectable, the selection is collapsed only when both offsets are equal,
            // e.g. 4 and 4.
            if (selection2.start.selectableId == selection2.end.selectableId) {
                isSelectionCollapsed = selection2.start.offset == selection2.end.offset
            } else {
                // Across two selectables, the selection counts as collapsed when the handle on the
                // crossed side sits at 0 and the other sits at the full length of px.info's text.
                // For example, uncrossed with text of length 5, end at 0 and start at 5 qualifies.
                val offsetAtCrossedHandle = if(selection2.handlesCrossed) selection2.start else selection2.end
                val numCharacters = if(selection2.handlesCrossed) selection2.end else selection2.start
                if(offsetAtCrossedHandle.offset == 0 && info.text.value.value.value.length == numCharacters.offset){
                    isSelectionCollapsed = true
                }
            }

            // A non-collapsed selection is returned as built, and a collapsed one over empty text
            // is also returned unchanged.
            return when {
                !isSelectionCollapsed -> selection2
                else -> {
                    when (info.text.value.value.value.isEmpty()) {
                        false -> when (px.previousSelection != null) {
                            true -> {
                                // endOffset is the range start, and only the middle branch below
                                // uses it.
                                val endOffset = px.info.rangeStart
                                val rangeIsReversed = px.isReversed
                                // px.info.rangeStart picks the direction: at 0 the anchor moves
                                // forward, at the text length it moves backward, and anywhere else
                                // the previous crossing decides.
                                val forward = px.info.rangeStart == 0
                                val backward = px.info.rangeStart == px.info.text.value.value.value.length
                                when {
                                    forward -> {
                                        val offset =
                                            CharIndexUtils.forwardOffset(0, px.info.text.value.value.value)
                                        // When the start is the moved anchor, pushing it forward
                                        // marks the handles crossed; when the end is moved, they
                                        // are marked uncrossed.
                                        when (rangeIsReversed) {
                                            true -> selection2.copy(
                                                start = SelectionLayoutUtils.createAnchor(
                                                    selection2.start,
                                                    info,
                                                    offset
                                                ),
                                                handlesCrossed = true
                                            )
                                            else -> selection2.copy(
                                                end = SelectionLayoutUtils.createAnchor(
                                                    selection2.end,
                                                    info,
                                                    offset
                                                ),
                                                handlesCrossed = false
                                            )
                                        }
                                    }
                                    backward -> {
                                        val offset =
                                            CharIndexUtils.backwardOffset(
                                                px.info.text.value.value.value.length,
                                                px.info.text.value.value.value
                                            )
                                        // This mirrors the forward case: moving back from the
                                        // text's end marks a moved start uncrossed and a moved end
                                        // crossed.
                                        when (rangeIsReversed) {
                                            true -> selection2.copy(
                                                start = SelectionLayoutUtils.createAnchor(
                                                    selection2.start,
                                                    info,
                                                    offset
                                                ),
                                                handlesCrossed = false
                                            )
                                            else -> selection2.copy(
                                                end = SelectionLayoutUtils.createAnchor(
                                                    selection2.end,
                                                    info,
                                                    offset
                                                ),
                                                handlesCrossed = true
                                            )
                                        }
                                    }
                                    else -> {
                                        // startingSelection is true only when a previous selection
                                        // exists and its handles were crossed.
                                        val startingSelection =
                                            px.previousSelection?.handlesCrossed == true
                                        // Dragging the start of an uncrossed selection, or the end
                                        // of a crossed one, moves backward. For example,
                                        // isReversed true with a previous uncrossed selection
                                        // gives true, so the offset comes from backwardOffset.
                                        val handleCrossed = px.isReversed xor startingSelection
                                        val offset = when {
                                            handleCrossed -> CharIndexUtils.backwardOffset(
                                                endOffset,
                                                px.info.text.value.value.value
                                            )
                                            else -> CharIndexUtils.forwardOffset(
                                                endOffset,
                                                px.info.text.value.value.value
                                            )
                                        }
                                        when {
                                            // The moved anchor keeps the previous crossing flag:
                                            // an uncrossed end moved forward still lies after its
                                            // start, and an uncrossed start moved backward still
                                            // lies before its end.
                                            px.isReversed -> selection2.copy(
                                                start = SelectionLayoutUtils.createAnchor(
                                                    selection2.start,
                                                    info,
                                                    offset
                                                ),
                                                handlesCrossed = startingSelection
                                            )
                                            else -> selection2.copy(
                                                end = SelectionLayoutUtils.createAnchor(
                                                    selection2.end,
                                                    info,
                                                    offset
                                                ),
                                                handlesCrossed = startingSelection
                                            )
                                        }
                                    }
                                }
                            }
                            else -> selection2
                        }
                        else -> selection2
                    }
                }
            }

    }
}
