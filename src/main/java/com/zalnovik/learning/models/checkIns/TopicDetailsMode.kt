package com.zalnovik.learning.models.checkIns

/**
 * Screen states for topic details. Whether archiving is allowed splits edit mode in two.
 */
enum class TopicDetailsMode {
    ADD_MODE,

    /**
     * This mode is for when we are editing a topic
     */
    EDIT_MODE_ALLOW_ARCHIVE,

    EDIT_MODE_NOT_ALLOW_ARCHIVE,

    RESTORE_MODE
}
