package com.zalnovik.learning.models

/**
 * Which list of a playlist is stored: its own items or the related ones. The type id is what the
 * store keeps.
 */
enum class PlaylistItemsType(val typeId: Int) {
    PLAYLIST_ITEMS(1),
    PLAYLIST_RELATED_ITEMS(2)
}
