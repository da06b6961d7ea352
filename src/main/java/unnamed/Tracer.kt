/*
 * Opens a trace section named by mapping the label through TraceLabels; a matching
 * Trace.endSection on the same thread must close it.
 */
package unnamed

import android.os.Trace

class Tracer {
    fun beginTrace(label: String) {
        Trace.beginSection(TraceLabels.toSectionName(label))
    }
}
