/*
 * Composes one row node for a button's content. Its modifier is built from ButtonSizeDefaults'
 * minimum width and height and from paddingValues. Its measure policy comes from RowPolicies, with
 * the default row arrangement and vertical centering. The content runs inside the node with
 * ButtonScopeInstance as its RowScope, so whatever the content emits becomes the row's children.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

class BoxContentLambda2(
    val paddingValues: PaddingValues,
    val content: Function3<RowScope, Composer, Int, Unit>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The second argument is tested as flags. With flags 6, 6 and 3 is 2, so when the composer
        // is also skipping, the whole body is skipped.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.e.e(
                androidx.compose.foundation.layout.f.a(
                    androidx.compose.ui.d.a.a,
                    ButtonSizeDefaults.minWidth,
                    ButtonSizeDefaults.minHeight
                ),
                paddingValues
            )
            val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangement.rowDefault, Alignment.CenterVertically, composer, 54)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c.c(composer, modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created only while the composer is inserting. On recomposition the
            // existing node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion or when it differs from the remembered value,
            // so an unchanged key costs no update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeKeyHash.update(keyHash, composer, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            content.invoke(ButtonScopeInstance.INSTANCE, composer, 6)
            composer.endNode()
        }
        return Unit
    }
}
