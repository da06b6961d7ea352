package unnamed

/** Keeps whichever of the previous and the current hint takes priority for the load type. */
class PreviousLoadMerge(private val loadType: LoadType) :
    suspend (GenerationalViewportHint, GenerationalViewportHint) -> GenerationalViewportHint {
    override suspend fun invoke(
        previous: GenerationalViewportHint,
        current: GenerationalViewportHint
    ): GenerationalViewportHint {
        // A newer generation always wins and an older one always loses; only equal generations
        // compare their hints.
        val replace =
            if (current.generationId > previous.generationId) {
                true
            } else if (current.generationId < previous.generationId) {
                false
            } else {
                SelectionUtilsKt.isPreferred(current.hint, previous.hint, loadType)
            }
        return if (replace) current else previous
    }
}
