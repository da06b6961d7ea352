package com.zalnovik.learning.models

import com.zalnovik.learning.converters.TranscriptMetricsConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The user's learning dashboard numbers (transcript counts, playlists), one row per user and portal
 * under [makeKey].
 */
@Entity
data class UserMetrics(
    @Id
    var id: Long = 0,
    var key: String = "",
    var playlistCount: Int = 0,
    var showPlayListSection: Boolean = false,
    @Convert(converter = TranscriptMetricsConverter::class, dbType = String::class)
    var transcriptMetrics: TranscriptMetrics? = null
) {
    companion object {
        /**
         * For example, portal "acme.example.com" and user 42 give "acme.example.com_42".
         */
        @JvmStatic
        fun makeKey(user: User): String = "${user.portalString}_${user.id}"
    }
}
