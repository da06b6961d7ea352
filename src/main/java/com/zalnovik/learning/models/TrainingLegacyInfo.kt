package com.zalnovik.learning.models

import com.zalnovik.learning.converters.StringListConverterAlt
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * How the LMS's older content pages open a training: its material url, its video urls and whether it runs
 * outside the SCORM player / in the system browser. Stored per training key.
 */
@Entity
data class TrainingLegacyInfo(
    @Id
    var id: Long = 0,
    var trainingId: String? = null,
    @Index
    var trainingKey: String = "",
    var isNotScorm: Boolean? = null,
    var isUsingSystemBrowser: Boolean? = null,
    var materialUrl: String? = null,
    @Convert(converter = StringListConverterAlt::class, dbType = String::class)
    var videoUrls: List<String>? = null,
    var occurrence: Int = 0
) {
    /** A video hosted on YouTube (played in the YouTube player, completed online only). */
    val isYoutubeVideo: Boolean
        get() = videoUrls.orEmpty().any { it.contains("youtube.com") || it.contains("youtu.be") }

    /** A video streamed from the Akamai content network. */
    val isAkamaiVideo: Boolean
        get() = videoUrls.orEmpty().any { it.contains("akamai", ignoreCase = true) }
}
