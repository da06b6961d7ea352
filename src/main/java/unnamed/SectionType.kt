/*
 * Two section kinds, each carrying a fixed integer type code.
 */
package unnamed

enum class SectionType(val type: Int) {
    HEADER(0),
    FOLLOW_UP(1)
}
