package unnamed

/**
 * A Transformer that invokes a function to transform the input list into its output list.
 *
 * @param I the input list type
 * @param O the output list type
 */
public class FunctionMapper<I : List<*>, O : List<*>>(
    private val function: (I) -> O
) : Transformer<I, O> {
    /**
     * Calls the function directly, so the output is exactly what the function returns.
     */
    override fun apply(i: I): O = function(i)
}
