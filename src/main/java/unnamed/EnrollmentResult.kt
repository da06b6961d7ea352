package unnamed

/** An enrollment's result, as InstructorSessionRefreshListener passes it on to an [EnrollmentHandler.Callback]. */
class EnrollmentResult
