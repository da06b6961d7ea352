/*
 * Compose node that holds a mutable checked flag and a shared marker object returned by getMarker.
 */
package unnamed;

public final class ToggleNode extends androidx.compose.ui.d.c implements FocusableNode {
    public static final ToggleNode.Marker DEFAULT_MARKER = new ToggleNode.Marker();

    /**
     * Every instance holds the same DEFAULT_MARKER, so all toggle nodes report an identical
     * marker.
     */
    public final ToggleNode.Marker marker = ToggleNode.DEFAULT_MARKER;

    public boolean checked;

    public static final class Marker {
    }

    public ToggleNode(boolean z) {
        this.checked = z;
    }

    @Override
    public final Object getMarker() {
        return this.marker;
    }
}
