package unnamed

/**
 * A file picked to attach to an observation note: its content uri, its display name and its file name.
 * Holds the members the note repository reads; the pickers' other members join it with their screens.
 */
data class StateMachines(
    val uri: String? = null,
    val name: String? = null,
    val fileName: String? = null
)
