package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import com.zalnovik.learning.R

internal class ComposeContentBuilder(
    private val chipSelection: DeclaredSkillsUiState,
    private val chipState: SkillsDashboardViewModel,
    private val navigator: SkillRepository,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, nothing has
        // changed, so the previous output is kept.
        if ((changed and 0x3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column layout node holding a top app bar followed by a divider
            val modifier = Modifier
            val columnMeasurePolicy =
                ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val nodeFactory = UiNode.factory
            if (composer.applier !is Applier<*>) ComposeErrors.invalidApplier()
            // This opens a node that must be closed by endNode below. The top bar and divider are
            // emitted as its children between the two calls.
            composer.startReusableNode()
            // A new node is created only while inserting. On recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, columnMeasurePolicy, UiNode.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNode.setCompositionLocalMap)
            val setCompositeKeyHash = UiNode.setCompositeKeyHash
            // The hash is written on insert, or only when it differs from the remembered value.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                CompositeKeyHashUpdater.update(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, materializedModifier, UiNode.setModifier)
            val fillWidth = androidx.compose.foundation.layout.f.c(modifier, 1.0f)
            val insetsHolder = InsetsHolder.current(composer)
            val insets = LimitedInsets(insetsHolder.insets, InsetsSides.topBar)
            // Each lambda uses a fixed key, so the same remembered lambda is reused across
            // recompositions.
            TopBars.topAppBar(
                ComposableLambdas.rememberLambda(142515340, TopBarTitle(chipState), composer),
                fillWidth,
                ComposableLambdas.rememberLambda(358555662, TopBarNavigationIcon(navigator), composer),
                ComposableLambdas.rememberLambda(
                    2025980791,
                    TopBarActions(chipSelection, chipState, navigator),
                    composer,
                ),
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
                ColorResources.colorResource(composer, R.color.color_notification_item_border),
                composer,
                48,
                1,
            )
            // This must pair with startReusableNode above, or the composer's group structure
            // breaks.
            composer.endNode()
        }
    }
}
