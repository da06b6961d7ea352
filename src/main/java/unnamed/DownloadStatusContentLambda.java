/*
 * Composable wrapper that forwards its captured modifier, ItemActions, SkillsDashboardViewModel
 * and PaddingValues to SkillsComposables.skillsContent together with the composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadStatusContentLambda implements Function2 {
    public final androidx.compose.ui.d label;
    public final ItemActions value;
    public final SkillsDashboardViewModel note;
    public final PaddingValues learnable;

    public DownloadStatusContentLambda(androidx.compose.ui.d multiline, ItemActions note, SkillsDashboardViewModel value, PaddingValues it, int i) {
        this.label = multiline;
        this.value = note;
        this.note = value;
        this.learnable = it;
    }

    @Override
    public final Object invoke(Object value, Object it) {
        value = ((MutableSession) value);
        ((Integer) it).intValue();
        // The flags passed on are always interleaveBits(1), whatever value arrives in the second
        // argument.
        int i = ComposeFlags.interleaveBits(1);

        SkillsDashboardViewModel label = this.note;
        PaddingValues note = this.learnable;

        SkillsComposables.skillsContent(this.label, this.value, label, note, (MutableSession) value, i);

        return Unit.INSTANCE;
    }
}
