package unnamed

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

fun ChannelScreen(
    showFullScreenLoading: SnapshotState<Boolean>,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostController,
    viewModel: DiscoverViewModel2,
    discoverDashboardViewModel: DiscoverViewModel,
    navigation: ChannelCallbacks,
    carouselApiType: CarouselApiType,
    url: String,
    source: String?,
    sharedViewModel: SharedViewModel,
    composer: MutableSession,
    changedFlags: Int
) {
    val session = composer.startRestartGroup(-1392912399)
    // Bit flags recording which arguments changed since the last composition
    var dirty = if (changedFlags and 6 == 0) {
        (if (session.changed(showFullScreenLoading)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    // Each parameter owns a 3-bit slot starting at bit 3*i+1. A slot is filled here only when the
    // caller left it 0: 4 means changed, 2 means unchanged.
    if (changedFlags and 0x30 == 0) {
        dirty = dirty or (if (session.changed(paddingValues)) 32 else 16)
    }
    if (changedFlags and 0x180 == 0) {
        dirty = dirty or (if (session.changed(snackbarHostState)) 256 else 128)
    }
    if (changedFlags and 0xc00 == 0) {
        dirty = dirty or (if (session.contains(viewModel)) 2048 else 1024)
    }
    if (changedFlags and 0x6000 == 0) {
        dirty = dirty or (if (session.contains(discoverDashboardViewModel)) 16384 else 8192)
    }
    if (changedFlags and 0x30000 == 0) {
        dirty = dirty or (if (session.contains(navigation)) 131072 else 65536)
    }
    if (changedFlags and 0x180000 == 0) {
        dirty = dirty or (if (session.changed(carouselApiType)) 1048576 else 524288)
    }
    if (changedFlags and 0xc00000 == 0) {
        dirty = dirty or (if (session.changed(url)) 8388608 else 4194304)
    }
    if (changedFlags and 0x6000000 == 0) {
        dirty = dirty or (if (session.changed(source)) 67108864 else 33554432)
    }
    if (changedFlags and 0x30000000 == 0) {
        dirty = dirty or (if (session.contains(sharedViewModel)) 536870912 else 268435456)
    }
    // 0x12492492 (306783378) means every one of the ten slots reads 2 and bit 0 is clear. An
    // active session then invalidates instead of rebuilding.
    if ((dirty and 0x12492493) == 306783378 && session.isActive()) {
        session.invalidate()
    } else {
        session.startGroup(-431749899)
        // The load effect is rebuilt when viewModel is reported, or when the carouselApiType or
        // source slot reads 4 (changed).
        val loadInvalid = session.contains(viewModel) or
                ((dirty and 0x380000) == 1048576) or
                ((dirty and 0xe000000) == 67108864)
        var loadEffect = session.rememberedValue()
        val empty = MutableSession.Empty
        if (loadInvalid || loadEffect === empty) {
            loadEffect = ChannelLoadEffect(viewModel, carouselApiType, source, null)
            session.updateRememberedValue(loadEffect)
        }
        session.endGroup(false)
        Effects.launchWithKeys(carouselApiType, source, loadEffect as Function2<Any?, Any?, Any?>, session)

        val context = session.consume(LocalContext) as Context
        val loadingMessage = stringResource(R.string.loading)

        session.startGroup(-431739818)
        var itemsFlow = session.rememberedValue()
        // channelItems is read only on the first composition. Later compositions reuse the
        // remembered flow even if viewModel changes.
        if (itemsFlow === empty) {
            itemsFlow = viewModel.channelItems
            session.updateRememberedValue(itemsFlow)
        }
        val flow = itemsFlow as Flow<*>
        session.endGroup(false)
        val channelsStateFlow = PagingItemsCollector.collect(flow, session)

        val refreshState = StateCollector.collectAsState(viewModel.shouldRefresh, session)
        val value = refreshState.value as Boolean?
        session.startGroup(-431732261)
        val refreshInvalid = session.changed(refreshState) or session.contains(channelsStateFlow)
        var refreshEffect = session.rememberedValue()
        if (refreshInvalid || refreshEffect === empty) {
            refreshEffect = RefreshRequestEffect(channelsStateFlow, refreshState, null)
            session.updateRememberedValue(refreshEffect)
        }
        session.endGroup(false)
        Effects.launchWithKey(session, value, refreshEffect as Function2<Any?, Any?, Any?>)

        val loadStates = channelsStateFlow.loadState()
        session.startGroup(-431721175)
        val loadStatesChanged = session.changed(loadStates)
        var initialLoading = session.rememberedValue()
        if (loadStatesChanged || initialLoading === empty) {
            // This counts as initial loading only while a refresh is loading and no items exist
            // yet. A refresh over existing items does not show this state.
            initialLoading = channelsStateFlow.loadState().refresh is LoadStatus.Loading &&
                    channelsStateFlow.itemCount() == 0
            session.updateRememberedValue(initialLoading)
        }
        val isInitialLoading = initialLoading as Boolean
        session.endGroup(false)

        session.startGroup(-431714390)
        var refreshing = session.rememberedValue()
        // The refreshing state is created once, starting at false, and survives recompositions.
        if (refreshing === empty) {
            refreshing = SnapshotStates.mutableStateOf(false)
            session.updateRememberedValue(refreshing)
        }
        val refreshingState = refreshing as MutableState2<Boolean>
        session.endGroup(false)
        val listState = ContentListStates.rememberContentListState(session)

        val isRefreshing = refreshingState.value
        session.startGroup(-431708414)
        // The refreshing effect is keyed on isRefreshing and rebuilt when the paged items change.
        val itemsChanged = session.contains(channelsStateFlow)
        var refreshingEffect = session.rememberedValue()
        if (itemsChanged || refreshingEffect === empty) {
            refreshingEffect = RefreshingEffect(channelsStateFlow, refreshingState, null)
            session.updateRememberedValue(refreshingEffect)
        }
        session.endGroup(false)
        Effects.launchWithKey(session, isRefreshing, refreshingEffect as Function2<Any?, Any?, Any?>)

        SurfaceLayout.surface(
            null,
            null,
            colorResource(R.color.gray_background),
            0L,
            null,
            composableLambda(session, -542319549, true, ChannelContent(
                    paddingValues,
                    listState,
                    refreshingState,
                    channelsStateFlow,
                    viewModel,
                    context,
                    navigation,
                    discoverDashboardViewModel,
                    url,
                    loadingMessage,
                    isInitialLoading
                )),
            session,
            196608,
            27
        )
        // These shifts move the viewModel, snackbarHostState and showFullScreenLoading flags into
        // slots 0, 1 and 2 of the callee. Example: viewModel bits 10–12 shr 9 become bits 1–3.
        handleChannelState(
            viewModel,
            snackbarHostState,
            showFullScreenLoading,
            session,
            (dirty shr 9 and 0xe) or (dirty shr 3 and 0x70) or (dirty shl 6 and 0x380)
        )

        // selectedChannelItem starts as null until the shared view model emits a value.
        val channelItem = LifecycleCollector.collectWithInitial(sharedViewModel.selectedChannelItem, null, session)
            .value as ChannelItemUiModel?
        session.startGroup(-431503813)
        // The item effect is rebuilt when the selected item or either view model changes.
        val itemInvalid = session.changed(channelItem) or session.contains(viewModel) or
                session.contains(sharedViewModel)
        var itemEffect = session.rememberedValue()
        if (itemInvalid || itemEffect === empty) {
            itemEffect = ChannelItemEffect(channelItem, viewModel, sharedViewModel, null)
            session.updateRememberedValue(itemEffect)
        }
        session.endGroup(false)
        Effects.launchWithKey(session, channelItem, itemEffect as Function2<Any?, Any?, Any?>)
    }
    // A non-null scope gets a restarter holding the same arguments and the caller's original
    // changedFlags.
    val scope = session.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ChannelScreenRestarter(
            showFullScreenLoading,
            paddingValues,
            snackbarHostState,
            viewModel,
            discoverDashboardViewModel,
            navigation,
            carouselApiType,
            url,
            source,
            sharedViewModel,
            changedFlags
        )
    }
}

fun handleChannelState(
    viewModel: DiscoverViewModel2,
    snackbarHostState: SnackbarHostController,
    showFullScreenLoading: SnapshotState<Boolean>,
    composer: MutableSession,
    changedFlags: Int
) {
    val session = composer.startRestartGroup(796802654)
    var dirty = if (changedFlags and 6 == 0) {
        (if (session.contains(viewModel)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if (changedFlags and 0x30 == 0) {
        dirty = dirty or (if (session.changed(snackbarHostState)) 32 else 16)
    }
    if (changedFlags and 0x180 == 0) {
        dirty = dirty or (if (session.changed(showFullScreenLoading)) 256 else 128)
    }
    // 146 (0x92) means all three slots read 2 and bit 0 is clear, so the body is skipped.
    if ((dirty and 0x93) == 146 && session.isActive()) {
        session.invalidate()
    } else {
        val linkError = stringResource(R.string.login_something_went_wrong)
        val message = stringResource(R.string.follow_channel_message)
        val messageUnFollow = stringResource(R.string.unfollow_channel_message)

        val toastState = LifecycleCollector.collect(viewModel.followState, session, 0)
        val toastObserver = toastState.value as UiState?
        if (toastObserver is UiState.Loading) {
            // The empty group keeps the group structure the same across branches while the loading
            // overlay is shown.
            session.startGroup(414045466)
            session.endGroup(false)
            showFullScreenLoading.value = true
        } else {
            val empty = MutableSession.Empty
            if (toastObserver is UiState.Success) {
                session.startGroup(414219655)
                session.startGroup(-1372108369)
                // The success effect is rebuilt when the state or either message changes, or when
                // the snackbar or loading slot reads 4.
                val invalid = session.changed(toastObserver) or session.changed(message) or
                        session.changed(messageUnFollow) or ((dirty and 0x70) == 32) or
                        ((dirty and 0x380) == 256) or session.contains(viewModel)
                var effect = session.rememberedValue()
                if (invalid || effect === empty) {
                    val created = FollowSuccessEffect(
                        toastObserver,
                        message,
                        messageUnFollow,
                        snackbarHostState,
                        showFullScreenLoading,
                        viewModel,
                        null
                    )
                    session.updateRememberedValue(created)
                    effect = created
                }
                session.endGroup(false)
                Effects.launchWithKey(session, toastObserver, effect as Function2<Any?, Any?, Any?>)
                session.endGroup(false)
            } else if (toastObserver is UiState.Error) {
                session.startGroup(414892975)
                session.startGroup(-1372086556)
                // The error effect also depends on linkError, so a changed error string produces a
                // new effect.
                val invalid = ((dirty and 0x70) == 32) or session.changed(toastObserver) or
                        session.changed(linkError) or ((dirty and 0x380) == 256) or session.contains(viewModel)
                var effect = session.rememberedValue()
                if (invalid || effect === empty) {
                    val created = FollowErrorEffect(
                        snackbarHostState,
                        toastObserver,
                        linkError,
                        showFullScreenLoading,
                        viewModel,
                        null
                    )
                    session.updateRememberedValue(created)
                    effect = created
                }
                session.endGroup(false)
                Effects.launchWithKey(session, toastObserver, effect as Function2<Any?, Any?, Any?>)
                session.endGroup(false)
            } else {
                session.startGroup(415247088)
                session.endGroup(false)
                // Any other state, including null, hides the full-screen loading.
                showFullScreenLoading.value = false
            }
        }
    }
    val scope = session.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ChannelStateRestarter(viewModel, snackbarHostState, showFullScreenLoading, changedFlags)
    }
}
