/*
 * Three load phases, with ordinals 0, 1 and 2 in declared order.
 */
package unnamed

enum class LoadPhase {
    Initial, Main, Final
}
