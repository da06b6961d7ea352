/*
 * Reads one JSON value of any shape into plain Kotlin objects: arrays become mutable lists,
 * objects become mutable maps keyed by name, and scalars become their natural types. Nested
 * containers recurse through this same method.
 */
package unnamed

object JsonValueReader {
    @JvmStatic
    fun readJsonValue(reader: ul1): Any? {
        val token = reader.peek()
        // Tokens not matched below raise IllegalStateException naming the token.
        return when (token) {
            ul1.a.BEGIN_ARRAY -> {
                val list = mutableListOf<Any?>()
                reader.n()
                while (reader.hasNext()) {
                    list.add(readJsonValue(reader))
                }
                reader.m()
                list
            }
            ul1.a.BEGIN_OBJECT -> {
                val map = mutableMapOf<String, Any?>()
                reader.j()
                while (reader.hasNext()) {
                    map[reader.nextName()] = readJsonValue(reader)
                }
                reader.h()
                map
            }
            ul1.a.STRING -> reader.nextString()
            // Numbers try Int, then Long, then Double, keeping the first read that throws no
            // exception; b0 is used only if all three fail.
            ul1.a.LONG, ul1.a.NUMBER -> {
                try {
                    reader.nextInt()
                } catch (_: Exception) {
                    try {
                        reader.nextLong()
                    } catch (_: Exception) {
                        try {
                            reader.nextDouble()
                        } catch (_: Exception) {
                            reader.b0()
                        }
                    }
                }
            }
            ul1.a.BOOLEAN -> reader.nextBoolean()
            ul1.a.NULL -> {
                reader.nextNull()
                null
            }
            else -> throw IllegalStateException("unknown token $token")
        }
    }
}
