package unnamed

/**
 * Predicate that accepts every value.
 */
public object TruePredicate : (Any) -> Boolean {
    /**
     * Ignores its argument, so a filter using it keeps every element.
     */
    override operator fun invoke(obj: Any): Boolean {
        return true
    }
}
