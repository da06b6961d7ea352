package com.zalnovik.learning.models

/**
 * What a playlist adds to its Training: its id, followers, the curator's comment (annotation) on
 * an item and the playlist's own info.
 */
data class PlaylistTrainingItem(
    val playlistId: String? = null,
    val annotation: String? = null,
    val followersCount: Int = 0,
    val playlistCountsMetadataLabel: String? = null,
    val playlistInfo: PlaylistInfo? = null
) {
    data class PlaylistInfo(
        val isPrivate: Boolean = true,
        val type: String? = null,
        val curatorInfo: CuratorInfo? = null
    )
}
