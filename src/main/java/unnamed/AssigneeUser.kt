package unnamed

/**
 * One person follow-ups are assigned to, as the follow-ups filter lists them (userId 0 stands for "unassigned"),
 * with whether the filter has them checked.
 */
data class AssigneeUser(
    val userId: Long,
    val userName: String,
    var isChecked: Boolean
)
