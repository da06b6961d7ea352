/*
 * Writes a value tree to a JsonWriter, mapping lists to arrays and maps to objects, recursing into
 * elements. Any other type throws IllegalStateException.
 */
package unnamed

object JsonValueWriter {
  @JvmStatic
  fun writeValue(writer: JsonWriter, value: Any?) {
    when (value) {
      null -> writer.writeNull()
      is Boolean -> writer.writeBoolean(value)
      is Long -> writer.writeLong(value)
      is Int -> writer.writeInt(value)
      is Double -> writer.writeDouble(value)
      is String -> writer.writeString(value)
      is StringValue -> writer.writeStringValue(value)
      is List<*> -> {
        writer.beginArray()
        for (e in value) {
          writeValue(writer, e)
        }
        writer.endArray()
      }
      is Map<*, *> -> {
        writer.beginObject()
        for ((k, v) in value) {
          // Keys are stringified, so a null key becomes the name "null".
          writer.name(k.toString())
          writeValue(writer, v)
        }
        writer.endObject()
      }
      else -> error("Cannot write $value of class '${value::class}' to Json")
    }
  }
}
