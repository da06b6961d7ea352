/*
 * Composable helpers that draw a fixed-size box and a container whose content gets a semantics
 * modifier. Both follow the Compose restart pattern. Each opens a group with a fixed key and
 * computes change bits for its parameters. It skips the body when nothing changed and the composer
 * allows skipping. On endGroup it stores a lambda that reruns the call with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposeBoxDefaults {
    public static final float defaultSize = 25;
    /**
     * 25 * 2 / 2.4142137, about 20.71.
     */
    public static final float innerRadius = defaultSize * 2.0f / 2.4142137f;

    public static final void spacer(int i, int i2, MutableSession session, androidx.compose.ui.d dVar) {
        SessionComposer composer = session.startGroup(694251107);
        // Bit 0 of i2 set means the modifier argument was left out and gets its default below.
        int i3 = i2 & 1;
        int i4;
        if (i3 != 0) {
            i4 = i | 6;
        } else if ((i & 6) == 0) {
            // Runs when the caller passed no change bits for dVar: 4 means changed, 2 means
            // unchanged. Example: i = 0, i2 = 0 and an unchanged dVar give i4 = 2, so (i4 & 3) ==
            // 2 and the body is skipped if the composer is skipping. A changed dVar gives 4, so
            // the body runs.
            i4 = (composer.changed(dVar) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        if ((i4 & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (i3 != 0) {
                dVar = androidx.compose.ui.d.a.a;
            }
            ByteUtils.emitLayout(
                    composer,
                    androidx.compose.ui.c.a(
                            androidx.compose.foundation.layout.f.n(dVar, innerRadius, defaultSize), UnitCallbackHolder.unitCallback,
                            BackgroundDrawModifier.INSTANCE));
        }
        RestartScope scope = composer.endGroup();
        if (scope != null) {
            // Captures dVar after any default substitution, so a restart reuses the same value.
            scope.content = new ModifiedComposable(dVar, i, i2);
        }
    }

    public static final void drawContainer(
            LongProvider contentColorIndex,
            androidx.compose.ui.d modifier,
            long backgroundColor,
            MutableSession session,
            int i3) {
        SessionComposer composer = session.startGroup(1776202187);
        // 128 is always set. Example: i3 = 0 with both parameters unchanged gives 2 | 16 | 128 =
        // 146, which passes the skip test below. A changed contentColorIndex gives 4 | 16 | 128 =
        // 148, and 148 & 147 = 144, so the body runs.
        int i5 = (composer.changed(contentColorIndex) ? 4 : 2) | i3 | (composer.changed(modifier) ? 32 : 16) | 128;
        if ((i5 & 147) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((i3 & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // -897 clears bits 7 to 9, whose combined value is 896.
                i5 &= -897;
            } else {
                i5 &= -897;
                // On this path the caller's backgroundColor is replaced by this fixed value, which
                // also reaches the restart lambda below.
                backgroundColor = 9205357640488583168L;
            }
            composer.endDefaults();
            // True only when the change bits for contentColorIndex are exactly 4, meaning it
            // changed; the remembered lambda is then rebuilt instead of reused.
            boolean z = (i5 & 14) == 4;
            Object f = composer.rememberedValue();
            if (z || f == MutableSession.Companion.EMPTY) {
                f = new CursorTrackingLambda(contentColorIndex);
                composer.updateRememberedValue(f);
            }
            androidx.compose.ui.d semanticsModifier = ModifierSemantics.semantics(modifier, false, (Function1) f);
            ComposeHelpersKt.DrawFooter(
                    contentColorIndex,
                    LayoutAlignment.Companion.DEFAULT,
                    ComposableLambdaKt.composableLambda(composer, -1653527038, true, new SizedContent(backgroundColor, semanticsModifier)),
                    composer,
                    i5 & 14 | 432);
        }
        RestartScope scope = composer.endGroup();
        if (scope != null) {
            scope.content =
                    new ContentWrapperLambda(contentColorIndex, modifier, backgroundColor, i3);
        }
    }
}
