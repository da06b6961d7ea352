/*
 * Renders a column body by clearing a remembered ContentRegistry, letting the skills section
 * refill it, then rendering its entries with the navigation holder.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class SkillsPanelContent(

	private val navigateActions: TextFieldValueHolder,

	private val skillsSection: TextEditMenu


) : @Composable (ColumnScope) -> Unit {

	@Composable
	override fun invoke(scope: ColumnScope) {

		val registry = remember { ContentRegistry() }
		registry.entries.clear()
		skillsSection.invoke(registry)

		registry.renderEntries(navigateActions)


	}


}
