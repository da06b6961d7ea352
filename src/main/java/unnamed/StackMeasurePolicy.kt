/*
 * Gets a placeable from each child using the incoming constraints and stacks them all at the
 * top-left corner. The layout is sized to the largest child width and height, clamped to the
 * constraints.
 */
package unnamed

class StackMeasurePolicy(s: String) : LayoutTreeNode.DefaultInspectorInfo(s) {

	companion object {
		@JvmField
		val UNDEFINED = StackMeasurePolicy("Undefined intrinsics block and it is required")
	}

	override fun measure(ju: MeasureScope, list: List<RowProvider>, l: Long): MeasureResult {

		return when {
			// With no children, the layout takes the minimum width and height of the constraints.
			list.isEmpty() -> ju.layout(ConstraintValues.minWidth(l), ConstraintValues.minHeight(l)) {}
			list.size == 1 -> {
				val gq = list[0].getRowById(l)
				ju.layout(
					ConstraintsFactory.constrainWidth(gq.width, l),
					ConstraintsFactory.constrainHeight(gq.height, l)
				) {
					placeRelative(gq, 0, 0)
				}
			}
			else -> {
				val placeables = ArrayList<Placeable>(list.size)
				for (i in list.indices) {
					placeables.add(list[i].getRowById(l))
				}
				val placeableList = placeables
				// Size to the largest child in each dimension
				var width = 0
				var height = 0
				for (i in placeableList.indices) {
					val gq = placeableList[i]
					if (gq.width > width)
						width = gq.width
					if (gq.height > height)
						height = gq.height
				}

				ju.layout(
					ConstraintsFactory.constrainWidth(width, l),
					ConstraintsFactory.constrainHeight(height, l)
				) {
					for (i in placeableList.indices) placeRelative(placeableList[i], 0, 0)
				}
			}
		}
	}
}
