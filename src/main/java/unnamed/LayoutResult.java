/*
 * Result of a measure pass. It stores size values, alignment lines, the MeasureScope used and a
 * placement block, and runs that block when placeChildren is called.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutResult implements MeasureResult {
    public final Map<FunctionRefHolder, Integer> alignmentLines;
    public final int baseline;
    public final int height;
    public final MeasureScope layoutDirectionSource;
    public final Function1<Placeable.PlacementScope, Unit> placementBlock;
    public final int width;

    public LayoutResult(int width2, int height2, Map map, MeasureScope measureScope, Function1 function1) {
        this.width = width2;
        this.layoutDirectionSource = measureScope;
        this.placementBlock = function1;
        this.height = width2;
        this.baseline = height2;
        this.alignmentLines = map;
    }

    @Override
    public final int getWidth() {
        return this.height;
    }

    @Override
    public final int getHeight() {
        return this.baseline;
    }

    @Override
    public final void placeChildren() {
        // A scope that owns a placement scope supplies it directly. Any other scope gets a new
        // CodedValue built from the width field and the scope's layout direction.
        if (this.layoutDirectionSource instanceof PlacementScopeOwner) {
            this.placementBlock.invoke(((PlacementScopeOwner) this.layoutDirectionSource).placementScope);
            return;
        }
        this.placementBlock.invoke(new CodedValue(this.width, this.layoutDirectionSource.getLayoutDirection()));
    }

    @Override
    public final Function1<Object, Unit> getRulers() {
        // No rulers are provided, so callers receive null.
        return null;
    }

    @Override
    public final Map<FunctionRefHolder, Integer> getAlignmentLines() {
        return this.alignmentLines;
    }
}
