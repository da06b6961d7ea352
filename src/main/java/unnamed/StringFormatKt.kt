package unnamed

import kotlin.jvm.internal.Intrinsics

object StringFormatKt {
    // Formats with the first `count` arguments; `expression` is the message used when the result is null
    @JvmStatic
    fun format(args: Array<Any?>, count: Int, format: String, expression: String): String {
        // Arguments past `count` are dropped; if `count` exceeds the array size, copyOf pads the
        // end with nulls.
        val result = String.format(format, *args.copyOf(count))
        Intrinsics.checkNotNullExpressionValue(result, expression)
        return result
    }
}
