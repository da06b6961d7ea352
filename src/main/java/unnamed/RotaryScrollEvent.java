/*
 * An immutable value type for a rotary scroll: vertical and horizontal pixel deltas, the event's
 * uptime in milliseconds and the source device id. equals, hashCode and toString each use all four
 * fields.
 */
package unnamed;

public final class RotaryScrollEvent {
    public final float verticalScrollPixels;

    public final float horizontalScrollPixels;

    public final long uptimeMillis;

    public final int deviceId;

    /**
     * The parameter order puts deviceId before uptimeMillis, unlike the field order, so callers
     * must pass them in this order.
     */
    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, int deviceId, long uptimeMillis) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;

        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object other) {
        // Floats are compared with ==, so 0.0f equals -0.0f here and NaN never equals itself,
        // unlike Float.equals.
        if (other instanceof RotaryScrollEvent && ((RotaryScrollEvent) other).verticalScrollPixels == verticalScrollPixels && ((RotaryScrollEvent) other).horizontalScrollPixels == horizontalScrollPixels && ((RotaryScrollEvent) other).uptimeMillis == uptimeMillis && ((RotaryScrollEvent) other).deviceId == deviceId) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes vertical, then horizontal, then uptime through helpers that are each given a
        // multiplier of 31, and adds deviceId's hash last.
        return Integer.hashCode(deviceId) + LongHashCombiner.combine(FloatHashUtils.hash(horizontalScrollPixels,
                Float.hashCode(verticalScrollPixels) * 31, 31), 31, uptimeMillis);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RotaryScrollEvent(verticalScrollPixels=");
        builder.append(verticalScrollPixels);
        builder.append(",horizontalScrollPixels=");
        builder.append(horizontalScrollPixels);

        builder.append(",uptimeMillis=");
        builder.append(uptimeMillis);

        builder.append(",deviceId=");
        return StringBuilderFormatter.format(builder, deviceId, ')');
    }
}
