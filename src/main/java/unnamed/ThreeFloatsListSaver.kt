/*
 * Saves a ScrollState2 as a list of its first, second and third values.
 */
package unnamed

class ThreeFloatsListSaver : (Predicate2, ScrollState2) -> List<Float?> {
	override fun invoke(saverScope: Predicate2, state: ScrollState2): List<Float?> {
		return listOf(
			state.first(),
			state.second(),
			state.third()
		)
	}

}
