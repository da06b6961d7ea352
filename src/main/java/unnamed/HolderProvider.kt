/*
 * Function object that always returns the holder it was built with.
 */
package unnamed

class HolderProvider(
    private val holder: HolderFun<AnnotatedText>
) : () -> HolderFun<AnnotatedText> {
    override fun invoke(): HolderFun<AnnotatedText> {
        return holder
    }
}
