package unnamed

/**
 * A file picked to attach to an observation note: its content uri, its display name and its file name.
 * Holds the members the note repository reads; the pickers' other members join it with their screens.
 */
data class StateMachines(
    val uri: String? = null,
    val name: String? = null,
    val fileName: String? = null,
    /** The picked file's copy in the app's storage (add note: removed with the attachment or when the note is left). */
    val appStoragePath: String? = null
)
