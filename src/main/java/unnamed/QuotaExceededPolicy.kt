package unnamed

/**
 * Policy to apply when an expedited job's quota has been exceeded.
 */
enum class QuotaExceededPolicy {
  /** Runs the job as a regular [WorkRequest]. */
  RUN_AS_NON_EXPEDITED_WORK_REQUEST,

  /** Does not schedule the [WorkRequest] */
  DROP_WORK_REQUEST,
}
