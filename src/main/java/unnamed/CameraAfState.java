/*
 * Enumerates camera autofocus states, with UNKNOWN as a separate value.
 */
package unnamed;

public enum CameraAfState {
    UNKNOWN,
    INACTIVE,
    SEARCHING,
    FLASH_REQUIRED,
    CONVERGED,
    LOCKED
}
