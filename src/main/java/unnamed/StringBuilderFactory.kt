package unnamed

import kotlin.jvm.internal.Intrinsics

object StringBuilderFactory {
    // Fails with a NullPointerException naming the expression when the value is null
    @JvmStatic
    fun create(value: String?, expression: String?): StringBuilder {
        Intrinsics.checkNotNullExpressionValue(value, expression)
        // The value is only checked; the returned builder always starts empty.
        return StringBuilder()
    }
}
