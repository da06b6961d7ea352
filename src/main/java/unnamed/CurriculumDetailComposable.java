/*
 * A composable callback that draws a UnifiedCurriculumDetailFragment's screen inside a
 * ThemedSurface. The surface's colors are a copy of the session's LocalUnifiedColors scheme with
 * the fragment's theme colors put in. Depending on the flags and session state, it either renders
 * or calls invalidate instead.
 */
package unnamed;

import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CurriculumDetailComposable implements Function2 {
    public final UnifiedCurriculumDetailFragment fragment;

    public CurriculumDetailComposable(UnifiedCurriculumDetailFragment unifiedCurriculumDetailFragment) {
        this.fragment = unifiedCurriculumDetailFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession mutableSession = (MutableSession) obj;
        // Renders unless the low two flag bits equal 2 and the session is active. Flags 2 on an
        // active session lead to invalidate, while flags 3, or any flags on an inactive session,
        // lead to rendering.
        if ((((Number) obj2).intValue() & 3) != 2 || !mutableSession.isActive()) {
            ThemeColors2 themeColors2 = (ThemeColors2) mutableSession.resolve(ColorSchemeProvider2.LocalUnifiedColors);
            UnifiedCurriculumDetailFragment unifiedCurriculumDetailFragment = this.fragment;
            // The fragment's first and second theme color ints go through
            // ColorConversions.fromArgb before entering the copied scheme. The other slots that
            // are set take BASE_COLOR or ALT_COLOR.
            long jA = ColorConversions.fromArgb(((Number) unifiedCurriculumDetailFragment.getThemeColors().getFirst()).intValue());
            long jE = Color2.BASE_COLOR;
            long jA2 = ColorConversions.fromArgb(((Number) unifiedCurriculumDetailFragment.getThemeColors().getSecond()).intValue());
            ThemedSurfaceKt.ThemedSurface(ThemeColors2.copy$default(themeColors2, jA, jE, 0L, jA2, 0L, jE, jE, Color2.ALT_COLOR, 0L, jE, -426020, 14), null, null, ComposableLambdaKt.composableLambda(mutableSession, -450423347, true, new CurriculumDetailContent(unifiedCurriculumDetailFragment)), mutableSession, 3072, 6);
        } else {
            mutableSession.invalidate();
        }
        return Unit.INSTANCE;
    }
}
