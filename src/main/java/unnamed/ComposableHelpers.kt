/*
 * Defines a SubcomposeLayout that emits a reusable LayoutNode and hands it the state, parent
 * composition context, measure policy, composition locals, modifier and key hash through update
 * setters, plus an overload that remembers its own state per call site.
 */
package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * A slot id for items that should be reused.
 */
val ReusedSlotId: Any = object {
    // Gives the marker a readable name; being a plain object, it equals only itself.
    override fun toString(): String {
        return "ReusedSlotId"
    }
}

@Composable
fun SubcomposeLayout(
    state: SubcomposeLayoutState,
    modifier: Modifier,
    measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult
) {
    val compositeKeyHash = currentCompositeKeyHash
    val compositionContext = rememberCompositionContext()
    val materialized = currentComposer.materialize(modifier)
    val localMap = currentComposer.currentCompositionLocalMap
    // Each set call runs its setter only when the value differs from the one given in the previous
    // composition.
    ReusableComposeNode<LayoutNode, Applier<Any>>(
        factory = LayoutNode.Constructor,
        update = {
            set(state, state.setRoot)
            set(compositionContext, state.setCompositionContext)
            set(measurePolicy, state.setMeasurePolicy)
            set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            set(materialized, ComposeUiNode.SetModifier)
            set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
    )
    // Runs after each recomposition of this layout that was not skipped.
    if (!currentComposer.skipping) {
        // SideEffect defers the forced child recomposition until this composition's changes have
        // been applied.
        SideEffect {
            state.forceRecomposeChildren()
        }
    }
}

@Composable
fun SubcomposeLayout(
    modifier: Modifier = Modifier,
    measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult
) {
    SubcomposeLayout(
        state = remember { SubcomposeLayoutState() },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
