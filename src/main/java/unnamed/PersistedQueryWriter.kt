/*
 * When the flag is on, writes an extensions object holding persistedQuery with version 1 and the
 * stored SHA-256 hash into the JSON object currently open. When the flag is off, it writes
 * nothing.
 */
package unnamed

/**
 * Writes the persisted query extension with its SHA-256 hash when enabled.
 */
class PersistedQueryWriter(
    private val useSha256Hash: Boolean,
    private val sha256Hash: String
) : (JsonWriter) -> Unit {
    override fun invoke(writer: JsonWriter) {
        if (useSha256Hash) {
            writer.name("extensions")
            writer.beginObject()
            writer.name("persistedQuery")
            writer.beginObject()
            writer.name("version").value(1)
            writer.name("sha256Hash").value(sha256Hash)
            writer.endObject()
            writer.endObject()
        }
    }
}
