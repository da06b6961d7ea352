/*
 * Names four prefetch states, and their declared order gives each its ordinal, with IGNORED first.
 */
package unnamed

enum class PrefetchStatus {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}
