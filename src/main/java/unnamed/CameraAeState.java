/*
 * Lists the AE states: unknown, inactive, metering, converged and locked.
 */
package unnamed;

public enum CameraAeState {
    UNKNOWN,
    INACTIVE,
    METERING,
    CONVERGED,
    LOCKED
}
