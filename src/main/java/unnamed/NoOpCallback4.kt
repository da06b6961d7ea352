/*
 * Placement callback that does nothing, shared as a single object.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object NoOpCallback4 : Lambda<Unit>(1),
    Function1<Placement.Scope, Unit> {
    public override fun invoke(scope: Placement.Scope) {}
}
