/*
 * Wraps a non-null JSON adapter so that a JSON null reads as Kotlin null and a Kotlin null writes
 * as JSON null, handing every other value to the wrapped adapter.
 */
package unnamed

class NullableAdapter<T>(
    val wrappedAdapter: JsonAdapter<T>,
) : JsonAdapter<T?> {

    init {
        // Wrapping an adapter that is already nullable fails at construction with
        // IllegalStateException.
        check(wrappedAdapter !is NullableAdapter<*>) { "The adapter is already nullable" }
    }

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): T? {
        return if (reader.peek() == JsonReader2.JsonToken.NULL) {
            // The null token is consumed so the reader moves on to the next value.
            reader.skipValue()
            null
        } else {
            wrappedAdapter.fromJson(reader, customScalarAdapters)
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T?) {
        if (value == null) {
            writer.nullValue()
        } else {
            wrappedAdapter.toJson(writer, customScalarAdapters, value)
        }
    }
}
