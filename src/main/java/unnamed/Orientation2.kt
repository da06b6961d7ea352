/*
 * Three orientation choices: vertical, horizontal, or both.
 */
package unnamed

enum class Orientation2 {
    Vertical,
    Horizontal,
    Both
}
