package com.zalnovik.learning.lxp.discover

import androidx.compose.ui.Modifier
import com.zalnovik.learning.R
import unnamed.ComposableLambdaFactory
import unnamed.ComposeCache
import unnamed.ComposeRecomposer
import unnamed.ComposerErrors
import unnamed.Dividers
import unnamed.InsetsSidesFilter
import unnamed.LayoutNodeOps
import unnamed.SliderComposables
import unnamed.SnapshotValueHolder
import unnamed.VerticalArrangements
import unnamed.ViewAttachState
import unnamed.WindowInsetsSideConstants
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource

class CarousalsViewAllContent(
    @JvmField val carousalsViewAllFragment: CarousalsViewAllFragment
) : Function2<Composer, Int, Unit> {
    /**
     * Lays out a column holding the top bar and then a divider. Both content lambdas given to the
     * top bar are bound to the same fragment.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked change bits equal 2 and the composer is active, nothing is emitted on
        // this pass and the earlier output stays. This return happens before any node is opened.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val rememberPlaceable = ComposeCache.columnMeasurePolicy(VerticalArrangements.top, Alignment.Start, composer, 0)
        val tempSize = composer.compoundKeyHash
        val rememberedCompositionLocals = composer.currentCompositionLocalMap
        val result = androidx.compose.ui.c.c(composer, modifier)
        val nodeFactory = LayoutNodeOps.nodeFactory
        // A missing adapter is reported before a node is started.
        if (composer.applier == null) {
            ComposerErrors.invalidApplier()
        }
        composer.startReusableNode()
        // A node is created only when the slot is empty. Otherwise the existing node is reused and
        // the updates below apply to it.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        SnapshotValueHolder.updateIfChanged(composer, rememberPlaceable, LayoutNodeOps.setMeasurePolicy)
        SnapshotValueHolder.updateIfChanged(composer, rememberedCompositionLocals, LayoutNodeOps.setLocalMap)
        val block = LayoutNodeOps.setCompositeKeyHash
        // The key hash is written only on first creation or when the stored value differs from the
        // current size.
        if (composer.inserting || composer.rememberedValue() != tempSize) {
            ComposeRecomposer.updateCompositeKeyHash(tempSize, composer, tempSize, block)
        }
        SnapshotValueHolder.updateIfChanged(composer, result, LayoutNodeOps.setModifier)
        ViewAttachState.views
        val attachState = ViewAttachState.get(composer)
        val insets = InsetsSidesFilter(attachState.insets, WindowInsetsSideConstants.all)
        val fillMaxWidth = androidx.compose.foundation.layout.f.c(modifier, 1.0f)
        SliderComposables.topBar(
            ComposableLambdaFactory.create(
                849058125,
                CarousalsViewAllLoaded(carousalsViewAllFragment),
                composer
            ),
            fillMaxWidth,
            ComposableLambdaFactory.create(188163151, CarousalsViewAllEmpty(carousalsViewAllFragment), composer),
            null,
            0.0f,
            insets,
            null,
            composer,
            438,
            216
        )
        Dividers.divider(
            null,
            1,
            colorResource(R.color.color_notification_item_border),
            composer,
            48,
            1
        )
        // Ends the node begun with startReusableNode, so every path past that call must reach this
        // line.
        composer.endNode()
    }
}
