/*
 * Stateless semantics block that sets SemanticsSettings.flagProperty to Unit on the scope.
 */
package unnamed

object ApplySemanticsPropertyLambda : (SemanticsScope) -> Unit {

    override fun invoke(semanticsScope: SemanticsScope) {
        semanticsScope.set(SemanticsSettings.flagProperty, Unit)
    }
}
