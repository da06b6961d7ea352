/*
 * Enumerates four autofocus modes, including an UNKNOWN value and an OFF value.
 */
package unnamed;

public enum AutoFocusMode {
    UNKNOWN, OFF, ON_MANUAL_AUTO, ON_CONTINUOUS_AUTO
}
