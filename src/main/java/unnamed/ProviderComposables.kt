@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import com.zalnovik.learning.R
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

/**
 * Screen showing the content of a single learning provider.
 */
fun ProviderScreen(
    viewModel: LearningProvidersViewModel,
    navigation: ItemRenderer,
    providerId: String,
    providerTitle: String,
    providerImageUrl: String,
    providerType: String,
    composer: Composer,
    changed: Int
) {
    // The restart scope closed at the end reruns this function with the original arguments when
    // state it read changes.
    val composerImpl = composer.startRestartGroup(-1479602353)
    // Changed flags of every parameter, used to skip the body when nothing changed
    val dirty = changed or (if (composerImpl.changedInstance(viewModel)) 4 else 2) or
        (if (composerImpl.changedInstance(navigation)) 32 else 16) or
        (if (composerImpl.changed(providerId)) 256 else 128) or
        (if (composerImpl.changed(providerTitle)) 2048 else 1024) or
        (if (composerImpl.changed(providerImageUrl)) 16384 else 8192) or
        (if (composerImpl.changed(providerType)) 131072 else 65536)
    // Each parameter owns three bits: 4 means changed and 2 means unchanged, shifted left by 3 per
    // parameter. 74898 is 2+16+128+1024+8192+65536, all six unchanged. The mask 0x12493 adds bit
    // 0, so the body is skipped only when nothing changed and skipping is allowed.
    if ((0x12493 and dirty) == 74898 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val context = composerImpl.consume(LocalContext) as Context
        composerImpl.startReplaceGroup(-886823752)
        // 0x380 holds providerId's bits and 0x70000 holds providerType's, so 256 and 131072 mean
        // "changed". A new viewModel instance, id or type rebuilds the updater.
        val argsChanged = composerImpl.changedInstance(viewModel) or ((dirty and 0x380) == 256) or
            ((dirty and 0x70000) == 131072)
        var updater = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // Publish the provider arguments to the view model whenever they change
        if (argsChanged || updater === empty) {
            updater = ProviderStateUpdater(viewModel, providerId, providerType, null)
            composerImpl.updateRememberedValue(updater)
        }
        composerImpl.end(false)
        // The effect restarts whenever providerId or providerType changes and republishes both to
        // the view model.
        Effects.launchedEffectWithKeys(providerId, providerType, updater as Function2<Any?, Any?, Any?>, composerImpl)
        composerImpl.startReplaceGroup(-886818495)
        // This flag is remembered once and starts false. The same state object goes to the header
        // action and the list content, so both see one value.
        var refreshFlag = composerImpl.rememberedValue()
        if (refreshFlag === empty) {
            refreshFlag = StateFactory.mutableStateOf(false)
            composerImpl.updateRememberedValue(refreshFlag)
        }
        val isRefreshTriggered = refreshFlag as MutableStateValue<Boolean>
        composerImpl.end(false)
        // The ref is created fresh each time this body runs and is not remembered across
        // recompositions.
        val listFlag = Ref.BooleanRef()
        // isFetching is read here, so a fetch starting or ending recomposes the header and the
        // body.
        val isFetching = FlowStates.collectAsState(viewModel.isFetching, composerImpl, 0).value as Boolean

        ModalScaffold(
            null,
            composableLambda(composerImpl, -2146963445, true, { o2: Any?, o3: Any? ->
                val inner = o2 as Composer
                if (((o3 as Number).toInt() and 3) == 2 && inner.skipping) {
                    inner.skipToGroupEnd()
                } else {
                    // The header shows its empty state only while no fetch is in progress.
                    val showEmptyState = !isFetching
                    inner.startReplaceGroup(-1196807889)
                    val navigationChanged = inner.changedInstance(navigation)
                    var onBack = inner.rememberedValue()
                    val emptyValue = Composer.Empty
                    // The back action is rebuilt only when the navigation instance changes.
                    if (navigationChanged || onBack === emptyValue) {
                        onBack = NavigationAction(navigation, 1)
                        inner.updateRememberedValue(onBack)
                    }
                    inner.endReplaceGroup()
                    inner.startReplaceGroup(-1196804902)
                    val actionChanged = inner.changedInstance(context) or inner.changedInstance(navigation) or
                        inner.changed(providerId) or inner.changed(providerType)
                    var onAction = inner.rememberedValue()
                    // The action's keys are context, navigation, id and type. isRefreshTriggered
                    // is not a key because it is the same remembered state object.
                    if (actionChanged || onAction === emptyValue) {
                        onAction = HeaderAction(context, navigation, providerId, providerType, isRefreshTriggered)
                        inner.updateRememberedValue(onAction)
                    }
                    inner.endReplaceGroup()
                    ScreenWithBackHeader(
                        onBack as Function0<Any?>,
                        null,
                        true,
                        showEmptyState,
                        onAction as Function0<Any?>,
                        inner,
                        3120
                    )
                }
                Unit
            }),
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            composableLambda(composerImpl, -1399024032, true, { o2: Any?, o3: Any?, o4: Any? ->
                val paddingValues = o2 as PaddingValues
                val inner = o3 as Composer
                val innerChanged = (o4 as Number).toInt()
                // When the caller left paddingValues' bits at 0, this lambda compares the value
                // itself and records 4 for changed or 2 for unchanged.
                val innerFlags = if ((innerChanged and 6) == 0) {
                    innerChanged or (if (inner.changed(paddingValues)) 4 else 2)
                } else {
                    innerChanged
                }
                // 0x13 is bit 0 plus paddingValues' bits, and 18 is 2+16 (unchanged), so the body
                // is skipped only when the padding did not change.
                if ((innerFlags and 0x13) == 18 && inner.skipping) {
                    inner.skipToGroupEnd()
                } else {
                    val filterBundle = FlowStates.collectAsState(viewModel.filterState, inner, 0)
                    val refreshState = rememberPullToRefreshState(0, 3, inner)
                    inner.startReplaceGroup(-1196785228)
                    var refreshingValue = inner.rememberedValue()
                    val emptyValue = Composer.Empty
                    if (refreshingValue === emptyValue) {
                        refreshingValue = StateFactory.mutableStateOf(false)
                        inner.updateRememberedValue(refreshingValue)
                    }
                    val refreshingState = refreshingValue as MutableStateValue<Boolean>
                    inner.endReplaceGroup()
                    inner.startReplaceGroup(-1196783084)
                    // This flag is set elsewhere to request a one-off notice and starts false.
                    var noticeValue = inner.rememberedValue()
                    if (noticeValue === emptyValue) {
                        noticeValue = StateFactory.mutableStateOf(false)
                        inner.updateRememberedValue(noticeValue)
                    }
                    val noticePending = noticeValue as MutableStateValue<Boolean>
                    inner.endReplaceGroup()
                    inner.startReplaceGroup(-1196780167)
                    // The flag is cleared right after the notice is shown, so each request shows
                    // the notice once.
                    if (noticePending.value) {
                        ProviderNotice.show(ProviderNotice.INSTANCE, 6, inner)
                        noticePending.value = false
                    }
                    inner.endReplaceGroup()
                    // The reload trigger is collected with lifecycle awareness, and its value keys
                    // the fetch effect below.
                    val reloadState = LifecycleStates.collectWithLifecycle(viewModel.reloadTrigger, inner)
                    val reloadValue = reloadState.value as Boolean?
                    inner.startReplaceGroup(-1196771149)
                    // The fetch effect is rebuilt when the reload state, the viewModel instance or
                    // isFetching changes.
                    val reloadChanged = inner.changed(reloadState) or inner.changedInstance(viewModel) or
                        inner.changedBoolean(isFetching)
                    var fetchEffect = inner.rememberedValue()
                    if (reloadChanged || fetchEffect === emptyValue) {
                        fetchEffect = FetchStateEffect(viewModel, isFetching, reloadState, null)
                        inner.updateRememberedValue(fetchEffect)
                    }
                    inner.endReplaceGroup()
                    // The effect is keyed on reloadValue, so it reruns when the trigger value
                    // changes, including to or from null.
                    Effects.launchedEffect(inner, reloadValue, fetchEffect as Function2<Any?, Any?, Any?>)
                    val refreshingKey = refreshingState.value
                    inner.startReplaceGroup(-1196755444)
                    val contextChanged = inner.changedInstance(context)
                    val effectChanged = inner.changedInstance(viewModel) or contextChanged
                    var refreshEffect = inner.rememberedValue()
                    if (effectChanged || refreshEffect === emptyValue) {
                        refreshEffect = RefreshEffect(context, viewModel, refreshingState, noticePending, null)
                        inner.updateRememberedValue(refreshEffect)
                    }
                    inner.endReplaceGroup()
                    // The refresh effect is keyed on the refreshing flag, so it reruns on each
                    // switch between true and false.
                    Effects.launchedEffect(inner, refreshingKey, refreshEffect as Function2<Any?, Any?, Any?>)
                    val contentModifier = androidx.compose.foundation.layout.e.e(androidx.compose.ui.d.a.a, paddingValues)
                        .s(androidx.compose.foundation.layout.f.c)
                    val isRefreshing = refreshingState.value
                    inner.startReplaceGroup(-1196737371)
                    var dismissAction = inner.rememberedValue()
                    if (dismissAction === emptyValue) {
                        // No keys are needed because refreshingState is itself remembered once for
                        // the lifetime of this lambda.
                        dismissAction = RefreshDismissAction(refreshingState)
                        inner.updateRememberedValue(dismissAction)
                    }
                    inner.endReplaceGroup()
                    PullToRefresh(
                        isRefreshing,
                        dismissAction as Function0<Any?>,
                        contentModifier,
                        null,
                        null,
                        null,
                        composableLambda(inner, 2091651898, true, ProviderListContent(
                                refreshState,
                                isFetching,
                                isRefreshTriggered,
                                viewModel,
                                providerImageUrl,
                                providerTitle,
                                context,
                                listFlag,
                                navigation,
                                providerId,
                                providerType,
                                filterBundle
                            )),
                        inner,
                        1572912,
                        56
                    )
                }
                Unit
            }),
            composerImpl,
            805306416,
            509
        )
    }
    // endRestartGroup returns null when nothing in the body can trigger a restart. The restart
    // block receives the caller's `changed`, not `dirty`.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ProviderScreenRestart(
            viewModel,
            navigation,
            providerId,
            providerTitle,
            providerImageUrl,
            providerType,
            changed
        )
    }
}

/**
 * Header row with the provider's logo and name.
 */
fun ProviderItem(
    imageUrl: String,
    displayName: String,
    composer: Composer,
    changedFlags: Int
) {
    val composerImpl = composer.startRestartGroup(-2079537169)
    val dirty = changedFlags or (if (composerImpl.changed(imageUrl)) 4 else 2) or
        (if (composerImpl.changed(displayName)) 32 else 16)
    // 0x13 is bit 0 plus both parameters' bits, and 18 is 2+16 (both unchanged), so the body is
    // skipped only when neither the URL nor the name changed.
    if ((dirty and 0x13) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceGroup(32643148)
        var loadingValue = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (loadingValue === empty) {
            // The logo counts as loading from the first composition until LoadingStateAction
            // updates this state.
            loadingValue = StateFactory.mutableStateOf(true)
            composerImpl.updateRememberedValue(loadingValue)
        }
        val changed: StateValue<Boolean> = loadingValue as MutableStateValue<Boolean>
        composerImpl.end(false)
        val arrangement = Arrangement.rowStart
        val alignment = Alignment.CenterVertically
        val modifier = androidx.compose.ui.d.a.a
        val rowModifier = androidx.compose.foundation.a.b(
            androidx.compose.foundation.layout.f.e(androidx.compose.foundation.layout.f.c(modifier, 1.0f), 90f),
            colorResource(R.color.white),
            ShapeDefaults.rectangle
        )
        val measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composerImpl, 54)
        val keyHash = composerImpl.currentKeyHash
        val localScope = composerImpl.currentLocalScope()
        val materialized = androidx.compose.ui.c.c(composerImpl, rowModifier)
        val factory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.isInserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localScope, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.isInserting || composerImpl.rememberedValue() != keyHash) {
            NodeKeyHashImpl.update(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
        val imageRequest = ImageRequests.create(0, composerImpl.consume(LocalContext) as Context, ImageData.of(imageUrl))
        val placeholder = PainterResource(R.drawable.ic_lxp_provider, 0, composerImpl)
        val error = PainterResource(R.drawable.ic_lxp_provider, 0, composerImpl)
        val startPadding = 24f
        val endPadding = 16f
        val imageBase = androidx.compose.foundation.layout.f.m(
            androidx.compose.foundation.layout.e.j(modifier, startPadding, 0.0f, endPadding, 0.0f, 10),
            42f
        )
        composerImpl.startReplaceGroup(477072475)
        // A grey backdrop is shown while the logo is still loading
        val background = if (changed.value) {
            colorResource(R.color.gray_separator_light)
        } else {
            ColorValues.transparent
        }
        composerImpl.end(false)
        val imageModifier = androidx.compose.foundation.layout.e.f(
            androidx.compose.foundation.a.b(imageBase, background, RoundedShapes.rounded(8f)),
            if (changed.value) 9f else 0f
        )
        val contentScale = ContentScales.fit
        composerImpl.startReplaceGroup(477065823)
        var onState = composerImpl.rememberedValue()
        if (onState === empty) {
            // The action is remembered once. It captures the same loading state object, so a
            // rebuild is never needed.
            onState = LoadingStateAction(changed, 6)
            composerImpl.updateRememberedValue(onState)
        }
        composerImpl.end(false)
        Image(
            imageRequest,
            displayName,
            imageModifier,
            placeholder,
            error,
            onState as Function1<Any?, Any?>,
            contentScale,
            composerImpl,
            (dirty and 0x70) or 0xc00000,
            6,
            31584
        )
        val zero = 0f
        val textModifier = RowScope.weighted(
            androidx.compose.foundation.layout.e.i(modifier, zero, zero, startPadding, zero),
            1.0f
        )
        val fontSize = 16.sp
        val lineHeight = 21.sp
        val fontWeight = FontWeight.Medium
        val textColor = ColorValues.black
        val textStyle = TextStyle(textColor, fontSize, fontWeight, null, 0L, 0, lineHeight, 16646136)
        Text(
            displayName,
            textModifier,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            2,
            false,
            2,
            0,
            textStyle,
            composerImpl,
            (dirty shr 3) and 0xe,
            3120,
            55292
        )
        // This closes the row node opened by startReusableNode, so the spacer below becomes the
        // row's sibling, not its child.
        composerImpl.end(true)
        SpacerLayouts.spacer(composerImpl, androidx.compose.foundation.layout.f.e(modifier, endPadding))
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ProviderItemRestart(changedFlags, imageUrl, displayName)
    }
}

/**
 * Loading placeholder row.
 */
fun LoadingPlaceholder(composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(-571151893)
    // With no parameters, a zero `changed` leaves nothing to recompute, so the placeholder is
    // skipped when skipping is allowed.
    if (changed == 0 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val fullWidth = androidx.compose.foundation.layout.f.c(androidx.compose.ui.d.a.a, 1.0f)
        val horizontalPadding = 24f
        Spacer(
            PlaceholderModifiers.placeholder(
                androidx.compose.foundation.layout.f.e(
                    androidx.compose.foundation.layout.e.j(fullWidth, horizontalPadding, 8f, horizontalPadding, 0.0f, 8),
                    27f
                ),
                0.0f,
                3
            ),
            composerImpl,
            0
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = LoadingPlaceholderRestart()
    }
}
