/*
 * Sets an int of 0 on the scope, then calls SemanticsHelper2.update.
 */
package unnamed

class MeForgetMeSemanticsLambda : (SemanticsScope) -> Unit {

    override fun invoke(semanticsScope: SemanticsScope) {
        SemanticsHelper.setInt(semanticsScope, 0)
        SemanticsHelper2.update(semanticsScope)
    }
}
