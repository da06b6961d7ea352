/*
 * Draws the tab-row indicator for the tab at index tabState.j(). It builds a modifier from be3
 * over that tab's position, adds a background in ThemeColors.tabIndicatorBackground shaped by
 * jJ2.a(32f), applies 8f on both horizontal sides, and gives it a z-index of 1. It then passes the
 * result to tabRowDefaults.a.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.ZIndexElement

class TabIndicatorDrawer(private val tabState: No0) : Function3<List<Yd3>, Composer, Int, Unit> {
    override fun invoke(tabPositions: List<Yd3>, composer: Composer, changed: Int) {
        val selectedTab: Ll2 = tabState
        // An index at or past the list size draws nothing. For example, index 3 with three tabs
        // skips drawing instead of failing on tabPositions[3].
        if (selectedTab.j() < tabPositions.size) {
            val tabRowDefaults = ce3.a_4
            val tabPosition = tabPositions[selectedTab.j()]
            val offsetModifier = androidx.compose.foundation.layout.e.j(
                androidx.compose.ui.c.a(
                    androidx.compose.ui.d.a.a,
                    Ig1.a_4,
                    be3(tabPosition)
                ),
                0f, 0f, 0f, 0f, 14
            ).s(androidx.compose.foundation.layout.f.c)
            val color = ThemeColors.tabIndicatorBackground
            val cornerRadius = 32f
            val backgroundModifier = androidx.compose.foundation.a.b(offsetModifier, color, jJ2.a(cornerRadius))
            val horizontalPadding = 8f
            // ZIndexElement(1.0f) draws the indicator above siblings that keep the default z-index
            // of 0.
            tabRowDefaults.a(
                fU.b(
                    androidx.compose.foundation.layout.e.j(backgroundModifier, horizontalPadding, 0f, horizontalPadding, 0f, 10),
                    jJ2.a(cornerRadius)
                ).s(ZIndexElement(1.0f)),
                0f,
                0L,
                composer,
                0
            )
        }
    }
}
