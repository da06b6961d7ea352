/*
 * Two scaling modes, FILL and FIT, with no other members.
 */
package unnamed

enum class FitMode {
    FILL
    , FIT
    ;
}
