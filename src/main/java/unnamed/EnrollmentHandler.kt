package unnamed

/**
 * Hands an enrollment's result to its [Callback] (InstructorSessionRefreshListener, as a consumer of results, passes
 * each one on to its delegate).
 */
interface EnrollmentHandler {
    interface Callback {
        fun onEnrollmentResult(result: EnrollmentResult)
    }
}
