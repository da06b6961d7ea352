/*
 * The two static helpers build Compose modifiers through a.b, passing zeros, an optional shape,
 * true and a fixed mask. The class also trims oversized stack traces for U43.
 */
package unnamed;

public final class LayerModifiers implements U43 {
    public static final androidx.compose.ui.d clipWithShape(androidx.compose.ui.d modifier, ShapeSpec shapeSpec) {
        return androidx.compose.ui.graphics.a.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, shapeSpec, true, 124927);
    }

    public static final androidx.compose.ui.d clipToLayer(androidx.compose.ui.d modifier) {
        return androidx.compose.ui.graphics.a.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975);
    }

    @Override // unnamed.U43
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        // Traces of up to 1024 frames come back unchanged. Longer ones keep only their ends, so a
        // 2000-frame trace keeps indices 0 to 511 and 1488 to 1999.
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        // keep the first and last 512 frames
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(stackTrace, 0, trimmed, 0, 512);
        System.arraycopy(stackTrace, stackTrace.length - 512, trimmed, 512, 512);
        return trimmed;
    }
}
