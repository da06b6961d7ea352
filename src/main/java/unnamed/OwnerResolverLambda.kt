/*
 * Loads from the writer's source when its state is ready, and otherwise falls back to its default
 * load.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class OwnerResolverLambda(private val owner: DatabaseWriter) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = if (owner.state.isReady()) owner.source.load() else owner.loadDefault()
}
