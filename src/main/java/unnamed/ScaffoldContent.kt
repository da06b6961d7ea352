/*
 * Fills a scaffold content slot by wrapping ScaffoldBody in ContentSurface and forwarding the view
 * model, repository and the padding it receives.
 */
package unnamed

import androidx.compose.runtime.Composable

class ScaffoldContent(
    private val navigator: SkillsDashboardViewModel,
    private val content: SkillRepository
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        ContentSurface {
            ScaffoldBody(navigator, content, paddingValues)
        }
    }

}
