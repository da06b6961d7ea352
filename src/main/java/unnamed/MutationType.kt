package unnamed

/**
 * How a project card's submission is sent (ProjectSubmissionUtils.resolveSubmissionType, ProjectSubmissionWorker):
 * a first one is posted (ADD), one not yet graded is updated (UPDATE), a graded one that may be tried again is
 * resubmitted (RESUBMIT).
 */
enum class MutationType {
    ADD,
    UPDATE,
    RESUBMIT
}
