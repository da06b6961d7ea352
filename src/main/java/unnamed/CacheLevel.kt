/*
 * Names four cache levels, and their declared order fixes each constant's ordinal, with
 * MEMORY_CACHE first.
 */
package unnamed

enum class CacheLevel {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
