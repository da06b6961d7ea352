/*
 * Lists the four ways a channel list can be filtered.
 */
package unnamed

enum class ChannelFilterType {
    ALL,
    FOLLOWED,
    UNFOLLOWED,
    CUSTOM_CAROUSELS
}
