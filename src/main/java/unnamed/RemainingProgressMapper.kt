/*
 * Maps a task to a PriorityConfig of progress minus limit, or to null when the task has no limit.
 */
package unnamed

object RemainingProgressMapper : Function1<DisposableTask, PriorityConfig?> {

    override fun invoke(task: DisposableTask): PriorityConfig? {
        val limit = task.limit

        if (limit != null) {
            val int = limit.toInt()
            // lower 32 bits of the packed total
            val progress = (task.total and 0xffffffffL).toInt()
            // Example: limit 3 and progress 10 give PriorityConfig(7, 0); a negative difference
            // passes through unchanged.
            val value = progress - int

            return PriorityConfig(value, 0)
        } else {
            return null
        }
    }
}
