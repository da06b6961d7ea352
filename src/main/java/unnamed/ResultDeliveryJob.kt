package unnamed

/**
 * A later generation makes this result stale, so it is dropped instead of delivered.
 */
class ResultDeliveryJob(val differ: AsyncDiffer<Any>, val expectedId: Int, val result: PagingHolder<Any>) {
	suspend operator fun invoke() {
		// Only dispatch while this is still the most recent generation
		if (differ.generationCounter.get() == expectedId) {
			differ.diffHelper.deliver(result)
		}
	}
}
