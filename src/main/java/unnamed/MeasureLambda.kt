/*
 * Measures a layout by subcomposing content under the Unit slot key, wrapped with a scope built
 * from the measure scope and packed constraints, then passing the resulting measurables to
 * measurePolicy.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda

class MeasureLambda(
    val measurePolicy: MeasurePolicy2,
    val content: ComposableLambda
) : Lambda<Any>(2), Function2<MeasureScope3, Constraints2, Any> {

    override fun invoke(measureScope: MeasureScope3, constraints: Constraints2): Any {
        val packedConstraints = constraints.packedValue
        val scope = cy(measureScope, packedConstraints)
        val unit = Unit
        val contentLambda = ComposableContentLambda6(content, scope)
        val list: List<Measurable> = measureScope.subcompose(unit, ComposableLambda(true, -1945019079, contentLambda))
        return measurePolicy.measure(measureScope, list, packedConstraints)
    }

}
