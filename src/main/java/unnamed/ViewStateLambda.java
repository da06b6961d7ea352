/*
 * Composable wrapper that renders ProviderViewAllScreen.ProviderContent from a captured
 * SmartCardViewModel, ItemRenderer, three strings and an index.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewStateLambda implements Function2 {
    public final SmartCardViewModel content;
    public final ItemRenderer config;
    public final String title;
    public final String subtitle;
    public final String body;
    public final int index;

    public ViewStateLambda(SmartCardViewModel content, ItemRenderer config, String title, String subtitle, String body, int index, int i) {
        this.content = content;
        this.config = config;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer session = (Composer) composer;
        ((Integer) changed).intValue();
        // ProviderContent always receives updateChangedFlags(1), whatever mask arrives in the
        // second argument, so the caller's recomposition flags do not reach it.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);

        ProviderViewAllScreen.ProviderContent(this.content, this.config, this.title, this.subtitle, this.body, this.index, session, $changed);
        return Unit.INSTANCE;
    }
}
