/*
 * Three cross-out states, whose constant order fixes ordinals 0 to 2.
 */
package unnamed

enum class CrossOutState {
    CROSSED, NOT_CROSSED, COLLAPSED
}
