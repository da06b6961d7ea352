package unnamed

/**
 * Each value equals the constant's ordinal, from 0 through 4.
 */
enum class ApprovalStatus constructor(
    /**
     * Approval status enum value.
     *
     */
    val value: Int
) {
    APPROVED(0), PENDING(1), DECLINED(2), UNREGISTERED(3), COMPLETED(4);
}
