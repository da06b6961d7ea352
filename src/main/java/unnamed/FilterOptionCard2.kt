/*
 * Emits one row for a filter option. The row is built from the selected and enabled flags, a role,
 * a remembered toggle handler and merged label semantics, and it holds a radio indicator followed
 * by a text. Each startReplaceGroup is paired with endReplaceGroup and startReusableNode with
 * endNode, keeping the composer's groups balanced. Remembered lambdas are rebuilt only when their
 * inputs change, so recompositions see stable handlers.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text

import androidx.compose.foundation.FocusableKt
import androidx.compose.ui.Modifier
import com.zalnovik.learning.models.filter.FilterOption
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.unit.sp

/**
 * Card content for a selectable filter option: a radio button followed by the option's text.
 */
class FilterOptionCard2(val selected: Boolean, val enabled: Boolean, val onSelectedChange: (Any?, Boolean) -> Unit, val option: FilterOption, val label: String, val description: String, val labelStyle: Int) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // When the changed flags report nothing relevant and the composer allows skipping, the
        // whole body is skipped and the previous output is kept.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val role = ControlType(3)
            composer.startReplaceGroup(-795569594)
            val onChange = onSelectedChange
            val callbackChanged = composer.changed(onChange)
            // The select handler is rebuilt when either the callback or the option instance
            // changes, or on first composition when the slot holds ComposerEmpty; otherwise the
            // remembered one is reused.
            val invalid = callbackChanged or composer.changedInstance(option)
            var remembered = composer.rememberedValue()
            if (invalid || remembered == ComposerEmpty) {
                remembered = FilterSelectHandler(onChange, option)
                composer.updateRememberedValue(remembered)
            }
            val onToggle: (Any?) -> Unit = remembered as (Any?) -> Unit
            composer.endReplaceGroup()
            val toggleModifier = androidx.compose.foundation.selection.b.a(modifier, selected, enabled, role, onToggle)
            composer.startReplaceGroup(-795563534)
            val labelText = label
            val labelChanged = composer.changed(labelText)
            val descriptionText = description
            val textsChanged = labelChanged or composer.changed(descriptionText)
            var rememberedLabel = composer.rememberedValue()
            if (textsChanged || rememberedLabel == ComposerEmpty) {
                // Label and description both feed the row's semantics handler, so a change to
                // either text rebuilds it.
                rememberedLabel = FilterOptionLabelHandler(labelText, descriptionText)
                composer.updateRememberedValue(rememberedLabel)
            }
            val labelSemantics: (Any?) -> Unit = rememberedLabel as (Any?) -> Unit
            composer.endReplaceGroup()
            // The label semantics are attached on top of the toggle modifier, and that result is
            // passed with 1.0f into a layout helper to form the row modifier.
            val rowModifier = androidx.compose.foundation.layout.f.c(SemanticsModifiers.semantics(toggleModifier, true, labelSemantics), 1.0f)
            val rowPolicy = RowMeasurePolicies.create(Alignment2.start, Alignment4.verticalCenter, composer, 6)
            val compoundKey = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeModifier = androidx.compose.ui.c.c(composer, rowModifier)
            val nodeFactory = ComposeUiNode2.nodeFactory
            // A missing applier is reported and then aborts composition with NullPointerException
            // before any node is created.
            if (composer.applier == null) {
                ComponentPool.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On insertion a node is created from the factory; on recomposition the existing node
            // is reused, and the Updater calls below push only changed values.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, rowPolicy, ComposeUiNode2.applyMeasurePolicy)
            Updater.set(composer, localMap, ComposeUiNode2.applyCompositionLocals)
            val applyKeyHash = ComposeUiNode2.applyCompositeKeyHash
            // The key hash is written on insertion, or when the remembered value differs from the
            // current compound key.
            if (composer.inserting || composer.rememberedValue() != compoundKey) {
                ComposeChildren.updateKeyHash(compoundKey, composer, compoundKey, applyKeyHash)
            }
            Updater.set(composer, nodeModifier, ComposeUiNode2.applyModifier)
            val colorSchemeLocal = LocalContentColor
            // Both radio colors come from the ColorScheme2 read from LocalContentColor: its
            // selectedColor and its unselectedColor.
            val radioColors = ColorSchemeProvider.colors((composer.consume(colorSchemeLocal) as ColorScheme2).selectedColor, (composer.consume(colorSchemeLocal) as ColorScheme2).unselectedColor, composer, 12)
            val padding = 12.0f
            // The same 12.0f padding value feeds the layout helpers for both the radio indicator
            // and the text.
            val radioModifier = androidx.compose.foundation.layout.e.h(androidx.compose.foundation.layout.e.j(modifier, padding, 0.0f, 0.0f, 0.0f, 14), 0.0f, padding, 1)
            IndicatorRadius.render(selected, radioModifier, false, radioColors, composer, 432, 40)
            val fontSize = 16.sp
            val fontWeight = FontWeight.standard
            val textColor = Color2.Black
            val lineHeight = 19.sp
            val textModifier = FocusableKt.a(androidx.compose.foundation.layout.e.h(modifier, padding, 0.0f, 2), false, null)
            composer.startReplaceGroup(-1412017841)
            var rememberedClear = composer.rememberedValue()
            // This handler has no inputs, so it is created once and then reused for as long as
            // this slot lives.
            if (rememberedClear == ComposerEmpty) {
                rememberedClear = ClearActionHandler()
                composer.updateRememberedValue(rememberedClear)
            }
            val clearSemantics: (Any?) -> Unit = rememberedClear as (Any?) -> Unit
            composer.endReplaceGroup()
            val textSemantics = SemanticsModifiers.semantics(textModifier, false, clearSemantics)
            // The text shown is the description, and labelStyle passes straight through to
            // Text.render.
            Text.render(description, textSemantics, fontSize, fontWeight, null, textColor, labelStyle, 0, lineHeight, 0, composer, 100863360, 656)
            composer.endNode()
        }
    }
}
