/*
 * Composable lambda that wraps the scaffold body in ContentSurface and forwards the scaffold
 * padding, together with content and callbacks, to ScaffoldContentLambda.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class ScaffoldContentRenderer(private val content: ItemActions, private val callbacks: SkillsViewModel) {

    @Composable
    operator fun invoke(contentPadding: ScaffoldPadding) {
        ContentSurface {
            ScaffoldContentLambda(content, callbacks, contentPadding).invoke()
        }
    }
}
