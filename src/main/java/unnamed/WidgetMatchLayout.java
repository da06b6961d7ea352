/*
 * Resolves a widget that matches its parent's width or height by adding fixed solver equalities.
 * For each axis where the parent does not wrap content and the widget is MATCH_PARENT, both
 * anchors are pinned: one at the start margin, the other at the parent size minus the end margin.
 * The resolved position and size are recorded, and the size is raised to the minimum when it is
 * smaller. Both resolution markers start at -1 and become 2 for each axis handled.
 */
package unnamed;

public final class WidgetMatchLayout {
    public static final boolean[] flags = new boolean[3];

    public static void applyMatchParent(final ParentWidget parentWidget, final LayoutSolver layoutSolver, final WidgetNode widget) {
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        if (parentWidget.dimensionBehaviors[0] != WidgetNode.DimensionBehaviour.WRAP_CONTENT && widget.dimensionBehaviors[0] == WidgetNode.DimensionBehaviour.MATCH_PARENT) {
            final int offset = widget.startAnchor.offset;
            // For example, a parent width of 400 with a start margin of 16 and an end margin of 24
            // gives offset 16 and n 376, so the width is 360 unless minWidth is larger.
            final int n = parentWidget.getWidth() - widget.endAnchor.offset;
            widget.startAnchor.solved = layoutSolver.resolveAnchor(widget.startAnchor);
            widget.endAnchor.solved = layoutSolver.resolveAnchor(widget.endAnchor);
            layoutSolver.addEquality(widget.startAnchor.solved, offset);
            layoutSolver.addEquality(widget.endAnchor.solved, n);
            widget.horizontalResolution = 2;
            widget.resolvedLeft = offset;
            widget.width = n - offset;
            final int minWidth = widget.minWidth;
            if (widget.width < minWidth) {
                widget.width = minWidth;
            }
        }
        if (parentWidget.dimensionBehaviors[1] != WidgetNode.DimensionBehaviour.WRAP_CONTENT && widget.dimensionBehaviors[1] == WidgetNode.DimensionBehaviour.MATCH_PARENT) {
            final int offset2 = widget.topAnchor.offset;
            final int n2 = parentWidget.getHeight() - widget.bottomAnchor.offset;
            widget.topAnchor.solved = layoutSolver.resolveAnchor(widget.topAnchor);
            widget.bottomAnchor.solved = layoutSolver.resolveAnchor(widget.bottomAnchor);
            layoutSolver.addEquality(widget.topAnchor.solved, offset2);
            layoutSolver.addEquality(widget.bottomAnchor.solved, n2);
            // The baseline gets its own equality at the top margin plus the baseline distance, but
            // only when that distance is positive or the visibility value is 8.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                widget.baselineAnchor.solved = layoutSolver.resolveAnchor(widget.baselineAnchor);
                layoutSolver.addEquality(widget.baselineAnchor.solved, offset2 + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.resolvedTop = offset2;
            widget.height = n2 - offset2;
            final int minHeight = widget.minHeight;
            if (widget.height < minHeight) {
                widget.height = minHeight;
            }
        }
    }

    /**
     * True only when every bit of n2 is set in n; for example hasFlag(0b110, 0b100) is true, while
     * hasFlag(0b010, 0b110) is false. n2 of 0 always gives true.
     */
    public static final boolean hasFlag(final int n, final int n2) {
        return (n & n2) == n2;
    }
}
