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

    public SessionSyncCallback(ChannelDetailState channelDetailUiState, Function1 function1, CoroutineScope coroutineScope, SnackbarHostState singleFlightLock, List list, GalaxyWebViewClient galaxyWebViewClient, User user, int i) {
        this.$repository = channelDetailUiState;
        this.$onComplete = function1;
        this.$scope = coroutineScope;
        this.$source = singleFlightLock;
        this.$items = list;
        this.$settings = galaxyWebViewClient;
        this.$user = user;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer mutableSession = (Composer) obj;
        ((Integer) obj2).getClass();
        ChannelDetailScreensKtKt.ChannelHeader(this.$repository, this.$onComplete, this.$scope, this.$source, this.$items, this.$settings, this.$user, mutableSession, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
