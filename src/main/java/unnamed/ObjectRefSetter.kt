package unnamed

import kotlin.jvm.internal.Ref

/**
 * Stores the received [Placeable] in [result].
 */
class ObjectRefSetter(
    private val result: Ref.ObjectRef<Placeable>
) : (Placeable) -> Unit {
    override fun invoke(placeable: Placeable) {
        // Later calls overwrite earlier ones, so result keeps the last placeable.
        result.element = placeable
    }
}
