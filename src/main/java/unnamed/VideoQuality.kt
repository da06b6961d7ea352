/*
 * Lists video quality levels, with UNKNOWN and DEFAULT kept as separate values.
 */
package unnamed

enum class VideoQuality {
    UNKNOWN,

    SMALL,

    MEDIUM,

    LARGE,

    HD720,

    HD1080,

    HIGH_RES,

    DEFAULT
}
