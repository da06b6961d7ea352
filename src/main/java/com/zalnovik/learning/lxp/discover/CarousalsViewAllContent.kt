/*
 * Exposes a composable as an object with the plain (Composer, Int) function shape, so it can be
 * handed on wherever content of that shape is expected. Calling invoke forwards straight to the
 * private Content. Content stacks a full-width top app bar above a 1dp divider. The bar's title
 * and navigation icon are drawn by DiscoverCarouselsContent and DiscoverListContent.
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

class CarousalsViewAllContent(
    @JvmField val carousalsViewAllFragment: CarousalsViewAllFragment
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    private val content = @Composable { Content() } as Function2<Composer, Int, Unit>

    /**
     * Passes the caller's composer and changed flags through unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) = content(composer, changed)

    /**
     * Lays out a column holding the top bar and then a divider. Both content lambdas given to the
     * top bar (the title and the back button) are bound to the same fragment.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Content() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Each slot builds a fresh wrapper object whenever that slot composes, and calls it
            // with changed set to 0.
            TopAppBar(
                title = { DiscoverCarouselsContent(carousalsViewAllFragment).invoke(currentComposer, 0) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { DiscoverListContent(carousalsViewAllFragment).invoke(currentComposer, 0) }
            )
            // Column places children from the top, so the divider always sits directly under the
            // bar.
            HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.color_notification_item_border))
        }
    }
}
