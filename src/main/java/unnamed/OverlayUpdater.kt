/*
 * Puts a cursor-sized rectangle at the mapped selection end, converts it to root coordinates and
 * writes it to the overlay's bounds. It does this only when the updater is enabled and the overlay
 * is still the registry's active one. The rectangle comes from the text layout, or from the
 * measured text size when the text is empty.
 */
package unnamed

object OverlayUpdater {
    @JvmStatic
    fun updateSelectionOverlay(
        value: ResultRecord,
        measureContext: MeasureContext,
        layout: DiffCallback,
        coordinates: IAddBookDialogFragmentListener,
        overlay: SelectionOverlay,
        enabled: Boolean,
        mapping: RangeFactory
    ) {
        // When disabled, the overlay keeps its previous bounds.
        if (!enabled) return

        // The end of the stored range is mapped through the offset mapping before layout lookup.
        val offset = mapping.mapOffset(SizeUtils.end(value.prefStore))
        val cursorRect = when {
            // Example: with text "abc", offset 2 uses the box at 2, while offset 3 is past the end
            // and uses the box at 2.
            offset < layout.input.text.value.length -> layout.boundsAt(offset)
            offset != 0 -> layout.boundsAt(offset - 1)
            else -> {
                // Offset 0 with no character before it falls back to a 1-pixel-wide rectangle as
                // tall as the measured text.
                val density = measureContext.density
                val resolver = measureContext.resolver
                val size = TextSizeCalculator.computeSize(measureContext.style, density, resolver)
                // The height is the low 32 bits of the packed size, read as an Int.
                BoundsRect(0f, 0f, 1f, (size and 0xFFFFFFFFL).toInt().toFloat())
            }
        }

        // Only the top-left corner is converted; the width and height are kept as they are.
        val topLeft = coordinates.toRootOffset(OffsetUtils.pack(cursorRect.left, cursorRect.top))

        val selection0 = topLeft.let {
            val x = PackedOffset.x(it)
            val y = PackedOffset.y(it)
            RectFactory.fromOffsetAndSize(
                OffsetUtils.pack(x, y),
                SizeFactory.pack(cursorRect.width(), cursorRect.height())
            )
        }

        val selection = selection0

        // Only update the bounds while this overlay is still the active one
        if ((overlay.registry.active.get() as SelectionOverlay?) == overlay) {
            overlay.bounds.update(selection)
        }
    }

}
