package unnamed

/**
 * Splits a "userId_observationId_portal" key (as the note and attachment entities store it) into
 * its user id, observation id and portal; a part that is missing or not a number is null.
 */
fun String.parseCompoundKey(): Triple<Int?, Int?, String?> {
    val parts = split("_", limit = 3)
    return Triple(parts.getOrNull(0)?.toIntOrNull(), parts.getOrNull(1)?.toIntOrNull(), parts.getOrNull(2))
}
