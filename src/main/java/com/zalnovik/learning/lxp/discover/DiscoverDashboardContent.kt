/*
 * Exposes a composable with the (Composer, Int) function shape, and invoke forwards to the private
 * Content. Content draws a full-width top app bar whose title comes from DiscoverTitleContent
 * built on the dashboard fragment, followed by a 1dp divider. Unlike CarousalsViewAllContent, this
 * bar sets no navigation icon.
 */
package com.zalnovik.learning.lxp.discover

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R

class DiscoverDashboardContent(
    @JvmField val dashboardFragment: DiscoverDashboardFragment
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    private val content = @Composable { Content() } as Function2<Composer, Int, Unit>

    /**
     * The caller's composer and changed flags reach Content unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) = content(composer, changed)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Content() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The title wrapper is rebuilt whenever the title slot composes and is called with
            // changed set to 0.
            TopAppBar(
                title = { DiscoverTitleContent(dashboardFragment).invoke(currentComposer, 0) },
                modifier = Modifier.fillMaxWidth()
            )

            // Divider at the bottom of the view
            HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.color_notification_item_border))
        }
    }
}
