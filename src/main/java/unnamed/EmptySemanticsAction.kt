/*
 * A semantics callback that sets nothing on the scope.
 */
package unnamed

class EmptySemanticsAction : Function1<SemanticsScope, Unit> {

    override fun invoke(scope: SemanticsScope) {
    }
}
