/*
 * Three load kinds: refresh, prepend before existing items, and append after them.
 */
package unnamed

enum class fG1 {
    REFRESH, PREPEND, APPEND
}
