/*
 * Composes one section by building a vertically padded modifier tied to the section state,
 * remembering a policy, and picking a vertical arrangement. These are passed, together with the
 * style parts and the header, body and footer slots, to SectionLayout.Section.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement

/** Composable content of a section, laid out through [SectionLayout.Section]. */
class ListSectionContent(
    val state: SectionState,
    val verticalPadding: Float,
    val style: SectionStyle,
    val headerContent: ComposableContent,
    val contentInsets: SectionInsets,
    val centered: Boolean,
    val bodyContent: ComposableContent,
    val footerContent: ComposableContent,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits report no change (low bits equal to 2) and the composer allows
        // skipping, the whole group is skipped and the previous output stays.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.f.g(
                ModifierUtils.wrap(
                    androidx.compose.ui.c.a(Modifier, InspectorInfos.none, StateModifierFactory(state))
                ),
                0.0f,
                verticalPadding,
                1
            )
            // The key passed to changed is always null, so the same DefaultSectionPolicy instance
            // is kept across recompositions once it has been remembered.
            val keyChanged = composer.changed(null)
            var remembered = composer.rememberedValue()
            if (keyChanged || remembered === Composer.Empty) {
                remembered = DefaultSectionPolicy()
                composer.updateRememberedValue(remembered)
            }
            val policy = remembered as SectionPolicy
            val centerArrangement: Arrangement.HorizontalOrVertical = Arrangement.Center
            // centered only switches the vertical arrangement between Center and Top; the
            // horizontal arrangement is always Center.
            val verticalArrangement: Arrangement.Vertical = if (centered) centerArrangement else Arrangement.Top
            SectionLayout.Section(
                modifier,
                policy,
                style.color,
                style.contentStyle,
                style.borderStyle,
                headerContent,
                contentInsets,
                centerArrangement,
                verticalArrangement,
                bodyContent,
                footerContent,
                composer,
                113246208,
                3126
            )
        }
    }
}
