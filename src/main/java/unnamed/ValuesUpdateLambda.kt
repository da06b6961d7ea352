/*
 * Takes a FloatMatrix and, only while chart.isEnabled, passes its values to the BoundsMapper
 * chosen for the chart.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ValuesUpdateLambda(private val chart: DrawScope3) : Lambda<Unit>(1),
	Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		val values = (p1 as FloatMatrix).values
		with(chart) {
			if (isEnabled) BoundsMapper.forChart(this).update(this, values)
		}
	}
}
