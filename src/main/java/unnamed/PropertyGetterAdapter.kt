/*
 * Adapts a property reference into a ColorProvider. get() reads the property as a Color2 and
 * returns its packed value, while equality and hashing follow the wrapped reference.
 */
package unnamed

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.PropertyReference0Impl

class PropertyGetterAdapter(val property: PropertyReference0Impl) :
    ColorProvider,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = property

    override fun get(): Long =
        (property() as Color2).packedValue

    override fun equals(other: Any?): Boolean =
        other is ColorProvider
                && other is FunctionAdapter
                && property == other.functionDelegate

    override fun hashCode(): Int = property.hashCode()

}
