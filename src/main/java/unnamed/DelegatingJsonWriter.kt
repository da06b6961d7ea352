/*
 * Wraps another JsonWriter and passes each value, structure, name, null, raw and close call
 * straight to it, adding no buffering or checks of its own. Every writing method returns this
 * wrapper instead of the inner writer's result, so chained calls keep going through the wrapper.
 */
package unnamed

import java.io.IOException

/**
 * A [JsonWriter] that forwards every call to [wrappedWriter].
 */
class DelegatingJsonWriter(
    private val wrappedWriter: JsonWriter,
) : JsonWriter {
    private val valuesByName = LinkedHashMap<String, Any?>()

    @Throws(IOException::class)
    override fun writeDouble(double: Double): JsonWriter {
        wrappedWriter.writeDouble(double)
        // Returning this keeps fluent chains on the wrapper; any IOException from the inner writer
        // propagates unchanged.
        return this
    }

    @Throws(IOException::class)
    override fun writeString(value: String): JsonWriter {
        wrappedWriter.writeString(value)
        return this
    }

    @Throws(IOException::class)
    override fun writeBoolean(boolean: Boolean): JsonWriter {
        wrappedWriter.writeBoolean(boolean)
        return this
    }

    @Throws(IOException::class)
    override fun close() {
        // Closing the wrapper also closes the wrapped writer, so the wrapped writer should not be
        // used after this call.
        wrappedWriter.close()
    }

    @Throws(IOException::class)
    override fun beginArray(): JsonWriter {
        wrappedWriter.beginArray()
        return this
    }

    @Throws(IOException::class)
    override fun endArray(): JsonWriter {
        wrappedWriter.endArray()
        return this
    }

    @Throws(IOException::class)
    override fun name(name: String): JsonWriter {
        wrappedWriter.name(name)
        return this
    }

    @Throws(IOException::class)
    override fun beginObject(): JsonWriter {
        wrappedWriter.beginObject()
        return this
    }

    @Throws(IOException::class)
    override fun endObject(): JsonWriter {
        wrappedWriter.endObject()
        return this
    }

    @Throws(IOException::class)
    override fun nullValue(): JsonWriter {
        wrappedWriter.nullValue()
        return this
    }

    @Throws(IOException::class)
    override fun writeLong(long: Long): JsonWriter {
        wrappedWriter.writeLong(long)
        return this
    }

    @Throws(IOException::class)
    override fun writeInt(int: Int): JsonWriter {
        wrappedWriter.writeInt(int)
        return this
    }

    @Throws(IOException::class)
    override fun writeRawValue(value: StringValue): JsonWriter {
        // This class passes the raw value on without examining or altering it.
        wrappedWriter.writeRawValue(value)
        return this
    }
}
