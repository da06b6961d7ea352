package unnamed

/**
 * A number read from JSON (Int, Long, Double or a numeric String) as a Long; anything else is 0.
 */
fun Any?.toLongOrZero(): Long =
    when (this) {
        is Int -> toLong()
        is Long -> this
        is Double -> toLong()
        is String -> toLongOrNull() ?: 0L
        else -> 0L
    }
