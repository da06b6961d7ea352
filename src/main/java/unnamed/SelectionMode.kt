/*
 * Lists the two selection modes, SINGLE and MULTIPLE.
 */
package unnamed

enum class SelectionMode {
    SINGLE,
    MULTIPLE
}
