/*
 * Item content that composes a row layout node holding a circular progress indicator, whose
 * semantics are built from the given text. The row's measure policy, composition locals, key hash
 * and modifier are written through Updater calls on the session. The semantics lambda is
 * remembered across recompositions.
 */
package unnamed

import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.f
import androidx.compose.ui.Modifier
import androidx.compose.ui.c
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

class TextItemContent(@JvmField val text: String) : Function3<LazyItemScope, MutableSession, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        s: MutableSession,
        flags: Int
    ) {
        // When the masked flags equal 16 and s.isActive() is true, the whole body is bypassed and
        // only s.invalidate() runs.
        if ((flags and 0x11) == 16 && s.isActive()) {
            s.invalidate()
        } else {
            val modifier = Modifier
            val rowModifier = e.f(f.c(modifier, 1.0f), 8)
            val policy = ComposeStateHelpers2.rowPolicy(Arrangement.Start, Alignment.CenterVertically, s, 54)
            val keyHash = s.keyHash()
            val locals = s.localMap()
            val materialized = c.c(s, rowModifier)
            val factory = ComposeUiNode.Constructor
            // A null applier is reported through ComposeErrors before any node is started.
            if (s.applier() == null) {
                ComposeErrors.invalidApplier()
            }
            s.startNode()
            // A new node is created while inserting. Otherwise the existing node is reused, and
            // the Updater calls below overwrite its measure policy, locals and modifier.
            if (s.inserting()) {
                s.createNode(factory)
            } else {
                s.useNode()
            }
            Updater<ComposeUiNode>(s).set(policy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(s).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Store the key hash only when inserting or when it changed
            if (s.inserting() || s.rememberedValue() != keyHash) {
                NodeKeyHelper.update(keyHash, s, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(s).set(materialized, ComposeUiNode.SetModifier)
            val indicatorModifier = f.m(modifier, 32)
            s.endReplaceGroup(-723567767)
            val text = this.text
            val textChanged = s.changed(text)
            var remembered = s.rememberedValue()
            // The semantics lambda is rebuilt only when the text changed or nothing was remembered
            // yet, so recompositions with the same text reuse the stored instance.
            if (textChanged || remembered === MutableSession.Companion.Empty) {
                remembered = TextSemanticsLambda(text, 0)
                s.updateRememberedValue(remembered)
            }
            val properties = remembered as Function1<Any?, Unit>
            s.finishReplaceGroup()
            val semanticsModifier = SemanticsModifiers.semantics(indicatorModifier, false, properties)
            // The indicator is colored with primary from the ThemeColors2 resolved through
            // ColorSchemeProvider2.local. It carries the semantics modifier built above.
            ProgressIndicators.circular(
                0.0f,
                0,
                0,
                28,
                (s.resolve(ColorSchemeProvider2.local) as ThemeColors2).primary,
                0L,
                s,
                semanticsModifier,
            )
            s.stop()
        }
    }
}
