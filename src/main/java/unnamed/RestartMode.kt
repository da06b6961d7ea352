/*
 * Declares two plain enum constants, Restart and Reverse.
 */
package unnamed

enum class RestartMode {
    Restart,

    Reverse
}
