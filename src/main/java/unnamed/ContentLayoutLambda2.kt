/*
 * Builds a white column holding a full-width row of tabs by emitting Compose layout nodes directly
 * through the Composer. Each node goes through the same steps: get a measure policy, read the
 * compound key hash and composition locals, materialize the modifier, start a reusable node,
 * create or reuse it, then set the policy, locals, key hash and modifier. The row node is started
 * while the column node is still open, so it becomes the column's child. The two trailing endNode
 * calls close them in reverse order. The tab size passed to TabsLayout depends on the view model's
 * scroll progress and on whether the device is a tablet.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R

class ContentLayoutLambda2(
    val viewModel: ChannelViewModel,
    val items: ArrayList<ChannelHorizontalCarousels>,
    val onItemClick: CarouselItemState
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The changed flags are 2 in their low two bits when no input changed, so if the composer
        // is also skipping, the whole group is skipped and the previous output is kept.
        if (i and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column with a background
            var modifier: Modifier = Modifier.background(Color.White, RectangleShape)
            // Top arrangement with Start alignment stacks the column's children from the top-left.
            val startRestartGroup = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val localDensity = composer.compoundKeyHash
            val cls = composer.currentCompositionLocalMap
            val modifier2 = composer.materialize(modifier)
            val materializeModifier = ComposeUiNode.Companion
            val factory = materializeModifier.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // While inserting (first composition) a new node is built from the factory; on
            // recomposition the existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(startRestartGroup, materializeModifier.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(cls, materializeModifier.SetResolvedCompositionLocals)
            val setCompositeKeyHash = materializeModifier.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so an unchanged node is not updated on every recomposition.
            if (composer.inserting || composer.rememberedValue() != localDensity) {
                applyCompositeKeyHash(localDensity, composer, localDensity, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier2, materializeModifier.SetModifier)

            // Full-width row holding the tabs
            modifier = Modifier.fillMaxWidth(1.0f)
            // Center arrangement places the tabs in the middle of the full-width row.
            val startRestartGroup2 = rowMeasurePolicy(Arrangement.Center, Alignment.Top, composer, 6)
            val localDensity2 = composer.compoundKeyHash
            val cls2 = composer.currentCompositionLocalMap
            val modifier3 = composer.materialize(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(startRestartGroup2, materializeModifier.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(cls2, materializeModifier.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != localDensity2) {
                applyCompositeKeyHash(localDensity2, composer, localDensity2, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier3, materializeModifier.SetModifier)

            // Scroll progress is read as State, so a change in it recomposes this block and
            // recalculates the tab size.
            val s: Float = (collectAsState(viewModel.scrollProgress, composer, 0).value as Number).toFloat()
            val resources: Resources? = (composer.consume(LocalContext) as Context).resources
            val booleanValue: Boolean =
                if (resources != null) resources.getBoolean(R.bool.isTablet) else false
            // On a tablet with progress 50 the size is 50 * 0.08 + 15 = 19; on a phone, or when
            // resources are null, it stays 12 whatever the scroll.
            val ratio: Float = if (booleanValue) s * 0.08f + 15 else 12f
            // Passes 24dp top and 16dp bottom padding, the carousels, the computed size and the
            // click handler to the tab row.
            TabsLayout(
                Modifier.padding(top = 24.dp, bottom = 16.dp),
                null,
                items,
                ratio,
                onItemClick,
                false,
                composer,
                0,
                34
            )
            // The first endNode closes the row and the second closes the column, matching the two
            // startReusableNode calls; dropping either would leave a node open in the tree.
            composer.endNode()
            composer.endNode()
        }
    }
}
