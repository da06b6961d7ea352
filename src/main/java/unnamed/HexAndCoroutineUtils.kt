package unnamed

/**
 * Lets [handlersPerformer] collect the blocks to run, then runs every one of them.
 * The first failure is rethrown at the end with later failures attached as suppressed.
 */
suspend fun suspend(suspendHandlers: List<suspend SuspendHandler.() -> Unit>, handlersPerformer: SuspendHandler) {
    val collectedRunnables = ArrayList<suspend () -> Unit>()
    handlersPerformer.handle(Request3(suspendHandlers, collectedRunnables, null))

    var thrown: Throwable? = null
    for (runnable in collectedRunnables) {
        try {
            runnable()
        } catch (e: Throwable) {
            // Keeps the first failure and attaches each later one as suppressed, so every
            // collected block still runs.
            thrown = thrown?.apply { addSuppressed(e) } ?: e
        }
    }
    if (thrown != null) {
        throw thrown
    }
}

@JvmField
val upperHexDigits = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7',
    '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
)

@JvmField
val lowerHexDigits = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7',
    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
)

/**
 * Output is always uppercase.
 */
fun bytesToHex(bytes: ByteArray): String {
    val length = bytes.size
    // Two characters per byte, so 3 bytes give 6 characters.
    val result = StringBuilder(length + length)
    for (i in 0 until length) {
        // Masking after the shift drops sign extension. Byte 0xA7 is -89, shifting gives -6, and
        // masking gives 10, which is 'A'.
        result.append(upperHexDigits[(bytes[i].toInt() shr 4) and 0x0f])
        result.append(upperHexDigits[bytes[i].toInt() and 0x0f])
    }
    return result.toString()
}
