/*
 * Lists the three follow states: FOLLOW, UNFOLLOW and OFFLINE.
 */
package unnamed

enum class FollowStatus {
    FOLLOW,
    UNFOLLOW,
    OFFLINE
}
