/*
 * Draws the indicator under the selected tab. When the selected index falls within the given tab
 * positions, it builds a modifier chain from that tab's position. It then passes the chain to
 * ContentComposable3.drawIndicator along with the composer.
 */
package unnamed

import androidx.compose.ui.ZIndexElement
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer

class TabIndicatorDrawer2(private val selectedTab: CarouselItemState): Function3<List<ContentPaddings>, Composer, Int, Unit> {
    override fun invoke(tabPositions: List<ContentPaddings>, composer: Composer, i: Int) {
        // An index at or beyond tabPositions.size draws nothing, so the list is never read out of
        // range.
        if (selectedTab.selectedIndex < tabPositions.size) {
            // The chain wraps the selected tab's position in PaddedContentLambda2 and gives it a
            // transparent background. The same rounded shape serves as the background and the
            // outer clip, and ZIndexElement(1f) raises the result.
            ContentComposable3.drawIndicator(
                ModifierShapes.clip(
                    androidx.compose.foundation.layout.e.j(
                        androidx.compose.foundation.a.b(
                            androidx.compose.foundation.layout.e.j(
                                androidx.compose.ui.c.a(
                                    androidx.compose.ui.d.a,
                                    InspectorDefaults.noInfo,
                                    PaddedContentLambda2(tabPositions[selectedTab.selectedIndex])
                                ),
                                0f, 0f, 0f, 0f, 14
                            ).s(androidx.compose.foundation.layout.f.c),
                            Color2.transparent,
                            RoundedShapes.rounded(32f)
                        ),
                        8f, 0f, 8f, 0f, 10
                    ),
                    RoundedShapes.rounded(32f)
                ).s(ZIndexElement(1f)),
                0f, 0L,
                composer,
                0
            )
        }
    }

}
