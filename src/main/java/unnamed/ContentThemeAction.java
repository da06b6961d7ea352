/*
 * A two-argument callback that renders PodcastComposables.PodcastActionsSheet with the held action
 * callback and podcast view model, using the Composer it receives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentThemeAction implements Function2 {
    public final Function1 onAction;
    public final PodcastViewModel podcastViewModel;

    public ContentThemeAction(Function1 onAction, PodcastViewModel podcastViewModel, int changed) {
        this.onAction = onAction;
        this.podcastViewModel = podcastViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed on are always updateChangedFlags(1), whatever Integer arrives; that
        // argument is only unboxed.
        PodcastComposables.PodcastActionsSheet(this.onAction, this.podcastViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
