package unnamed

/** The sync marks a note's row shows (ObservationNotesAdapter): failed, waiting to be sent, being sent. */
enum class NoteSyncIndicator { ERROR, PENDING_SYNC, PROGRESS }
