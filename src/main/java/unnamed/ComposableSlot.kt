/*
 * Emits the optional header inside its own group and then the body after that group closes. When
 * the changed bits equal 2 and the composer is skipping, it skips the group instead.
 */
package unnamed

class ComposableSlot(
    val header: ComposableContent?,
    val body: ComposableContent,
) : (ComposerHandle, Int) -> Unit {
    override fun invoke(composer: ComposerHandle, changed: Int) {
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            composer.startGroup(-779485335)
            header?.invoke(composer, 0)
            composer.endGroup()

            body.invoke(composer, 0)
        }
    }
}
