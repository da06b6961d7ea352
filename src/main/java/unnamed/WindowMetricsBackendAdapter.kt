/*
 * Implements WindowMetricsProvider, exposing its window layout backend as a JVM field.
 */
package unnamed

class WindowMetricsBackendAdapter(
    windowMetricsCalculator: WindowMetricsCalculator,
    @JvmField val windowBackend: WindowLayoutRegistry
) : WindowMetricsProvider
