package unnamed

/**
 * Whether a notification has been read.
 */
enum class ReadStatus {
    READ,
    UNREAD;

    companion object {
        @JvmStatic
        fun of(isRead: Boolean): ReadStatus = if (isRead) READ else UNREAD
    }
}
