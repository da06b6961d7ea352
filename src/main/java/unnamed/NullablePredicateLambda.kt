/*
 * Yields false when there is no holder; otherwise it runs SelectionMatchLambda on the holder and
 * casts the result to Boolean.
 */
package unnamed

class NullablePredicateLambda(private val predicateHolder: AnnotatedTextHighlighter?) :
    Function0<Boolean> {
    override fun invoke(): Boolean {
        return if (predicateHolder != null) {
            SelectionMatchLambda(predicateHolder).invoke() as Boolean
        } else {
            false
        }
    }
}
