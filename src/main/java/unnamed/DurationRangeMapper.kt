/*
 * Turns a RangedTask into DurationRange(0, duration minus the low 32 bits of range), or null
 * without a duration; for example, duration 30 with low bits 10 gives DurationRange(0, 20).
 */
package unnamed

object DurationRangeMapper : Function1<Any?, DurationRange?> {
    
    override fun invoke(value: Any?): DurationRange? {

        val task: DisposableTask = value as RangedTask
        val durationInMinutes = task.duration() ?: return null
        val targetValue = durationInMinutes.toInt()

        // Lower 32 bits of the packed range
        val rangeEnd = (task.range and 4294967295L).toInt()

        val durationDifference = targetValue - rangeEnd

        return DurationRange(0, durationDifference)

    }

}
