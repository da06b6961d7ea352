/*
 * Names four enqueue policies, whose ordinals run from 0 to 3 in declaration order.
 */
package unnamed

enum class EnqueuePolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE,
}
