/*
 * Writes and reads JSON arrays by handing each element to a per-element adapter, so one adapter
 * type covers lists of any element type.
 */
package unnamed

import java.io.IOException

class ListJsonAdapter<T>(
    val elementAdapter: JsonAdapter<T>,
) : JsonAdapter<List<T>> {
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonOutputWriter,
        customScalarAdapters: ScalarAdapterSet,
        value: List<T>,
    ) {
        writer.beginArray()
        value.forEach { elementAdapter.toJson(writer, customScalarAdapters, it) }
        writer.endArray()
    }

    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReaderWrapper,
        customScalarAdapters: ScalarAdapterSet,
    ): List<T> {
        val result = ArrayList<T>()
        reader.beginArray()
        // Reads elements until the reader reports none are left, so an empty array yields an empty
        // list; errors from the element adapter are not caught here.
        while (reader.hasNext()) {
            result.add(elementAdapter.fromJson(reader, customScalarAdapters))
        }
        reader.endArray()
        return result
    }
}
