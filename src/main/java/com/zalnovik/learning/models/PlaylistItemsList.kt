package com.zalnovik.learning.models

import com.zalnovik.learning.converters.PlaylistItemsTypeConverter
import com.zalnovik.learning.converters.StringListConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The training keys of one list of a playlist, in the playlist's order, stored under the playlist's
 * key.
 */
@Entity
data class PlaylistItemsList(
    @Id
    var id: Long = 0,
    var key: String = "",
    @Convert(converter = PlaylistItemsTypeConverter::class, dbType = Int::class)
    var playlistItemsType: PlaylistItemsType = PlaylistItemsType.PLAYLIST_ITEMS,
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var trainingIds: List<String> = emptyList()
)
