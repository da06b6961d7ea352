/*
 * Recomposition lambda that calls ChannelHeader again with the state, callbacks, scope, snackbar
 * host, items, web view client and user captured at construction. The composer argument is passed
 * through, and fixed flags replace the caller's.
 */
package unnamed;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import com.zalnovik.learning.models.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SessionSyncCallback implements Function2 {
    public final ChannelDetailState $repository;
    public final GalaxyWebViewClient $settings;
    public final User $user;
    public final CoroutineScope $scope;
    public final List $items;
    public final Function1 $onComplete;
    public final SnackbarHostState $source;

    public SessionSyncCallback(ChannelDetailState channelDetailUiState, Function1 onComplete, CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, List list, GalaxyWebViewClient galaxyWebViewClient, User user, int changed) {
        this.$repository = channelDetailUiState;
        this.$onComplete = onComplete;
        this.$scope = coroutineScope;
        this.$source = snackbarHostState;
        this.$items = list;
        this.$settings = galaxyWebViewClient;
        this.$user = user;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags derived from the constant 3073 are passed, whatever flags arrived.
        ChannelDetailScreensKtKt.ChannelHeader(this.$repository, this.$onComplete, this.$scope, this.$source, this.$items, this.$settings, this.$user, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
