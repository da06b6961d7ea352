package unnamed

object WorkStateMatcher {
    /**
     * Returns true for [MatchState.Matched], false for [MatchState.NotMatched], and otherwise lets [block]
     * decide on the carried value.
     */
    @JvmStatic
    @Deprecated(level = DeprecationLevel.ERROR, message = "This was only used in internal API and shouldn't have been part of the public API. If you needed this, please open an issue.")
    fun evaluate(outcome: MatchState.Outcome, block: ItemFilter): Boolean {
        return when (outcome) {
            MatchState.Matched -> true
            MatchState.NotMatched -> false
            else -> {
                val currentState: MatchState = outcome.value
                // The carried value is passed, not the outcome; a null or non-Boolean result from
                // block throws.
                block.invoke(currentState) as Boolean
            }
        }
    }
}
