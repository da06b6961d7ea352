package com.zalnovik.learning.models

/** The actions the LMS offers on a playlist (follow, unfollow, share ...), stored with its details. */
data class PlaylistDetailsActions(
    val trainingActions: List<TrainingAction> = emptyList()
)
