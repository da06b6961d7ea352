package com.zalnovik.learning.models

import com.zalnovik.learning.converters.CuratorInfoConverter
import com.zalnovik.learning.converters.PlaylistDetailsActionsConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/** A playlist's details page (title, curator, followers, its actions), stored under the user's playlist key. */
@Entity
data class PlaylistDetails(
    @Id
    var id: Long = 0,
    @Index
    var key: String = "",
    var playlistId: String? = null,
    var title: String? = null,
    var description: String? = null,
    var followerCount: Int = 0,
    var lastUpdated: String? = null,
    var defaultThumbnailUrl: String? = null,
    var thumbnailUrl: String? = null,
    @Convert(converter = PlaylistDetailsActionsConverter::class, dbType = String::class)
    var playlistDetailsActions: PlaylistDetailsActions = PlaylistDetailsActions(),
    @Convert(converter = CuratorInfoConverter::class, dbType = String::class)
    var curatorInfo: CuratorInfo? = null,
    var isUserFollowing: Boolean = false
)
