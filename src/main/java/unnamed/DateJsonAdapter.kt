package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as the servers write them: ISO 8601 with or without milliseconds and offset (a time
 * without offset is UTC), or the "/Date(millis)/" form. Written as ISO 8601 in UTC. A fraction of a second past
 * milliseconds (".1234567", ".123456789") is read to its milliseconds: SimpleDateFormat's SSS takes all its digits as
 * milliseconds (days ahead).
 */
class DateJsonAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(format(PATTERNS[0]).format(src))

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        val text = json.asString.trim().replace(SUB_MILLIS) { it.groupValues[1].padEnd(4, '0') }
        if (text.isEmpty()) return null
        MS_DATE.matchEntire(text)?.let { return Date(it.groupValues[1].toLong()) }
        for (pattern in PATTERNS) {
            try {
                return format(pattern).parse(text)
            } catch (ignored: ParseException) {
            }
        }
        throw JsonParseException("Unparseable date: $text")
    }

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    companion object {
        private val SUB_MILLIS = Regex("""(\.\d{1,3})\d*""")
        private val MS_DATE = Regex("""/Date\((-?\d+)[^)]*\)/""")
        private val PATTERNS = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
        )
    }
}
