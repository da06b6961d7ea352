/*
 * Declares two constants, EXACT and INEXACT, with no further data or behavior.
 */
package unnamed

enum class MatchType {
    EXACT, INEXACT
}
