/*
 * Emits a Column layout node whose children are a top app bar followed by a horizontal divider,
 * packaged as an object that can stand in for a two-argument composable content function. The
 * three constructor values feed the bar's slot lambdas: the title gets the view model, the
 * navigation icon gets the repository, and the actions slot gets all three. On first composition
 * the node is created; on later ones it is reused. Measure policy, composition locals, key hash
 * and modifier are written into the node before the children are emitted, and endNode then closes
 * it.
 */
package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import com.zalnovik.learning.R
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

internal class ComposeContentBuilder(
    private val chipSelection: DeclaredSkillsUiState,
    private val chipState: SkillsDashboardViewModel,
    private val navigator: SkillRepository,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Low two bits equal to 2 mean the parameters are known to be unchanged, so when skipping
        // is allowed the whole group is skipped and the earlier output stays.
        if ((changed and 0x3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column layout node holding a top app bar followed by a divider
            val modifier = Modifier
            val columnMeasurePolicy =
                ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) ComposeErrors.invalidApplier()
            composer.startReusableNode()
            // Inserting is true the first time this position is composed, so a new node is built;
            // otherwise the existing one is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value differs, so
            // an unchanged hash is not written again on recomposition.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                CompositeKeyHashUpdater.update(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            val fillWidth = androidx.compose.foundation.layout.f.c(modifier, 1.0f)
            val insetsHolder = InsetsHolder.current(composer)
            val insets = LimitedInsets(insetsHolder.insets, InsetsSides.topBar)
            TopBars.topAppBar(
                composableLambda(composer, 142515340, true, TopBarTitle(chipState)),
                fillWidth,
                composableLambda(composer, 358555662, true, TopBarNavigationIcon(navigator)),
                composableLambda(composer, 2025980791, true, TopBarActions(chipSelection, chipState, navigator)),
                0.0f,
                insets,
                null,
                composer,
                3510,
                208,
            )
            Dividers.horizontalDivider(
                null,
                1,
                colorResource(R.color.color_notification_item_border),
                composer,
                48,
                1,
            )
            // Pairs with startReusableNode above; the app bar and divider emitted in between
            // become this node's children.
            composer.endNode()
        }
    }
}
