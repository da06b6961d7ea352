/*
 * Static helper that sets a RenderNode's alpha to the given value.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeAlpha {
    public static void setAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }
}
