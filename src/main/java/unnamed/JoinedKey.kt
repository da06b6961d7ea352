package unnamed

data class JoinedKey(
    val left: Int?,
    val right: Any?
) {
    // Enum values are hashed by their ordinal instead of their identity hash.
    override fun hashCode(): Int {
        // left must be non-null, or hashing throws.
        val leftHash = left!!.hashCode() * 31
        val right = right
        return (if (right is Enum<*>) right.ordinal else right?.hashCode() ?: 0) + leftHash
    }
}
