package com.zalnovik.learning.lxp.discover

import androidx.compose.ui.Modifier
import com.zalnovik.learning.R
import unnamed.Alignments
import unnamed.ColorResolver2
import unnamed.ComposableLambdaFactory
import unnamed.ComposeCache
import unnamed.ComposeRecomposer
import unnamed.ComposerErrors
import unnamed.Dividers
import unnamed.InsetsSidesFilter
import unnamed.LayoutNodeOps
import unnamed.SliderComposables
import unnamed.SnapshotValueHolder
import unnamed.UiComposer
import unnamed.VerticalArrangements
import unnamed.ViewAttachState
import unnamed.WindowInsetsSideConstants

/**
 * A column with the dashboard top bar followed by a divider. Only the first top-bar slot gets
 * content; the other lambda slots are null.
 */
class DiscoverDashboardContent(
    @JvmField val dashboardFragment: DiscoverDashboardFragment
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, changed: Int) {
        // When the masked change bits equal 2 and the composer is active, the pass is skipped
        // before any node is opened.
        if ((changed and 3) == 2 && composer.isActive()) {
            composer.invalidate()
            return
        }

        val modifier = Modifier
        val rememberPlaceable = ComposeCache.columnMeasurePolicy(VerticalArrangements.top, Alignments.start, composer, 0)
        val compositeKeyHash = composer.getSize()
        val rememberedCompositionLocals = composer.getScope()

        // Materialized modifier
        val result = androidx.compose.ui.c.c(composer, modifier)

        val nodeFactory = LayoutNodeOps.nodeFactory
        // A missing adapter is reported before a node is started.
        if (composer.getAdapter() == null) {
            ComposerErrors.invalidApplier()
        }

        composer.startReusableNode()
        // A node is created only when the slot is empty. Otherwise the existing node is reused.
        if (composer.isEmpty()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }

        // Update node state
        SnapshotValueHolder.updateIfChanged(composer, rememberPlaceable, LayoutNodeOps.setMeasurePolicy)
        SnapshotValueHolder.updateIfChanged(composer, rememberedCompositionLocals, LayoutNodeOps.setLocalMap)

        val block = LayoutNodeOps.setCompositeKeyHash
        // The key hash is written only on first creation or when the stored value differs from the
        // current size.
        if (composer.isEmpty() || composer.getCurrent() != compositeKeyHash) {
            ComposeRecomposer.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, block)
        }

        SnapshotValueHolder.updateIfChanged(composer, result, LayoutNodeOps.setModifier)

        ViewAttachState.views
        val attachState = ViewAttachState.get(composer)
        val insets = InsetsSidesFilter(attachState.insets, WindowInsetsSideConstants.all)

        val fullWidth = androidx.compose.foundation.layout.f.c(modifier, 1.0f)
        SliderComposables.topBar(
            ComposableLambdaFactory.create(
                /* key = */ 13183753,
                DiscoverDashboardLoaded(dashboardFragment),
                composer
            ),
            fullWidth,
            null,
            null,
            0.0f,
            insets,
            null,
            composer,
            54,
            220
        )

        // Divider at the bottom of the view
        Dividers.divider(
            null,
            1,
            ColorResolver2.resolve(composer, R.color.color_notification_item_border),
            composer,
            48,
            1
        )

        // Ends the node begun with startReusableNode, so every path past that call must reach this
        // line.
        composer.stop()
    }
}
