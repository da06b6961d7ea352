package unnamed

/**
 * Identifies a work spec by its unique ID String together with a generation number.
 */
data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int
)
