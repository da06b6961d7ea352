/*
 * Emits the search screen's top bar area as a composable function object. When it is not skipped,
 * it opens a layout node with a top-start vertical measure policy, sets the node's measure policy,
 * composition locals, key hash and modifier, emits a top app bar and a divider inside it, then
 * closes the node. The three constructor arguments are only handed on to the lambdas that fill the
 * app bar's slots.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import com.zalnovik.learning.R
import androidx.compose.ui.res.colorResource

/**
 * Each constructor argument is captured once and shared by the slot lambdas built on every
 * composition: contentState goes to two of them, snackBarState to two, and itemClickHandler to
 * one.
 */
internal class SearchContentLambda constructor(
    private val itemClickHandler: SkillsToDevelopState,
    private val contentState: SkillsDashboardViewModel,
    private val snackBarState: SkillRepository
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Work is skipped only when the low two bits of p2 equal 2 and the composer reports
        // skipping. For example, p2 = 2 while skipping jumps to the group end, while p2 = 0 always
        // composes.
        if ((p2 and 3) != 2 || !p1.skipping) {
            // Column node holding the top app bar and its divider
            val modifier: Modifier = Modifier.Companion
            // This measure policy stacks the column node's children from the top and aligns them
            // to the start.
            val modifier1: MeasurePolicy = WrapContentSize.measurePolicy(
                Arrangement.Top,
                Alignment.Start,
                p1,
                0
            )
            // The key hash and local map are captured here and written into the node below through
            // its setters.
            val compositeKeyHash: Int = p1.compoundKeyHash
            val currentCompositionLocalMap: CompositionLocalMap =
                p1.currentCompositionLocalMap
            val modifier2: Modifier = p1.materialize(modifier)
            val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
            val applier: Applier<*>? = p1.applier
            if (applier == null) {
                ComposerErrors.invalidApplier()
            }
            // A new node is created only while inserting; otherwise the existing node is reused.
            // Every path through this branch reaches the matching endNode.
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(constructor)
            } else {
                p1.useNode()
            }
            Updater<ComposeUiNode>(p1).set(modifier1, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(p1).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is rewritten only on first insertion or when the remembered value
            // differs from the current hash, so an unchanged hash costs no update.
            if (p1.inserting || p1.rememberedValue() != Integer.valueOf(compositeKeyHash)) {
                CompositeKeyHashUpdater.update(compositeKeyHash, p1, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(p1).set(modifier2, ComposeUiNode.SetModifier)
            // The app bar fills the width, and its insets are filtered to the top side of the safe
            // drawing insets, so only top insets apply to it.
            val fillMaxWidth: Modifier = modifier.fillMaxWidth(1.0f)
            val insetsIgnoringVisibility: WindowInsets = WindowInsetsHolder.current(p1).safeDrawing
            val filter: WindowInsets =
                InsetsSidesFilter(insetsIgnoringVisibility, WindowInsetsSides.Top)
            // Each slot lambda is remembered under its own fixed key, so the same group is reused
            // across recompositions.
            SliderComposables.topAppBar(
                ComposableLambdaFactory.remember(
                    1490126242,
                    ContentLambda(contentState),
                    p1
                ),
                fillMaxWidth,
                ComposableLambdaFactory.remember(
                    853571620,
                    SnackBarLambda(snackBarState),
                    p1
                ),
                ComposableLambdaFactory.remember(
                    -1713275123,
                    ItemClickLambda(itemClickHandler, contentState, snackBarState), p1
                ), 0.0f, filter, null, p1, 3510, 208
            )
            // This divider sits below the bar in the node's column, colored from the notification
            // item border resource.
            Divider.draw(
                null,
                1.0f,
                colorResource(R.color.color_notification_item_border), p1, 48, 1
            )
            // Closes the node opened above. Returning here leaves skipToGroupEnd for the skipped
            // path only.
            p1.endNode()
            return
        }
        // This is reached only when skipping, which keeps the previous output in place.
        p1.skipToGroupEnd()
    }
}
