/*
 * Builds the provider detail screen in Compose. ProviderScreen publishes the provider arguments to
 * LearningProvidersViewModel, then lays out a ProviderHeader top bar and a pull-to-refresh list
 * from ProviderListContent, whose rows come from TopicsLazyColumnBuilder. The view model's loading
 * flow disables the header's search action, and its filterState flow is read so the list
 * recomposes when it changes. Pull-to-refresh sets refreshingState, which relaunches
 * runNetworkCheck. The offline notice flag it shares with the list is shown as a toast and then
 * cleared. HeaderAction navigates to search only through runWhenOnline.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalnovik.learning.R
import kotlin.jvm.internal.Ref

/**
 * Screen showing the content of a single learning provider.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProviderScreen(
    viewModel: LearningProvidersViewModel,
    navigation: ItemRenderer,
    providerId: String,
    providerTitle: String,
    providerImageUrl: String,
    providerType: String
) {
    // The same context goes to the header action, the network check and the list builder.
    val context = LocalContext.current
    // Publish the provider arguments to the view model whenever they change
    val updater = remember(viewModel, providerId, providerType) {
        ProviderStateUpdater(viewModel, providerId, providerType)
    }
    // The effect keys match the values the updater captures, so a new id or type reruns it with
    // the updater remembered for those values.
    LaunchedEffect(providerId, providerType) { updater(this) }
    // Remembered across recompositions and held by HeaderAction as well as passed to the list
    // builder.
    val isRefreshTriggered = remember { mutableStateOf(false) }
    // A plain Ref.BooleanRef created on every recomposition rather than remembered state; writes
    // to it trigger no recomposition.
    val listFlag = Ref.BooleanRef()
    // Reading value subscribes this screen to loading changes; true disables the search action and
    // is passed down to the list.
    val isFetching = viewModel.loading.collectAsState().value

    Scaffold(
        topBar = {
            // The header shows its search action enabled only while no fetch is in progress.
            ProviderHeader(
                onBack = remember(navigation) { { navigation.onBack() } },
                title = null,
                showAction = true,
                actionEnabled = !isFetching,
                onAction = remember(context, navigation, providerId, providerType) {
                    // Keyed by context, navigation and the provider values, so the same action
                    // object is reused until one of them changes.
                    HeaderAction(context, navigation, providerId, providerType, isRefreshTriggered)
                }
            )
        }
    ) { paddingValues ->
        val filterBundle = viewModel.filterState.collectAsState()
        // refreshingState both drives the pull indicator and keys the LaunchedEffect below, so
        // setting it from onRefresh restarts the network check.
        val refreshingState = remember { mutableStateOf(false) }
        val noticePending = remember { mutableStateOf(false) }
        // The toast is shown during composition and the flag reset at once, so one request
        // produces one toast rather than one per recomposition.
        if (noticePending.value) {
            showToastResource(R.string.you_re_currently_offline)
            noticePending.value = false
        }
        // Runs on first composition and again each time refreshingState flips, handing
        // runNetworkCheck both mutable flags.
        LaunchedEffect(refreshingState.value) {
            runNetworkCheck(context, viewModel, refreshingState, noticePending)
        }
        PullToRefreshBox(
            isRefreshing = refreshingState.value,
            onRefresh = remember { { refreshingState.value = true } },
            modifier = Modifier.padding(paddingValues).fillMaxSize()
        ) {
            // The filter State object is passed instead of its value, so ProviderListContent reads
            // it in its own scope and recomposes on its own.
            ProviderListContent(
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
                filterBundle,
                noticePending
            )
        }
    }
}

/**
 * The provider's header row, then one carousel per topic (the configured learning topics and
 * "Browse All").
 */
@Composable
fun ProviderListContent(
    isFetching: Boolean,
    isRefreshTriggered: MutableState<Boolean>,
    viewModel: LearningProvidersViewModel,
    providerImageUrl: String,
    providerTitle: String,
    context: Context,
    listFlag: Ref.BooleanRef,
    navigation: ItemRenderer,
    providerId: String,
    providerType: String,
    filterBundle: State<ProviderState>,
    noticePending: MutableState<Boolean>
) {
    // The filter is read so that a new provider rebuilds the list.
    filterBundle.value
    // The column fills the refresh box on a grey background; its items are added by
    // TopicsLazyColumnBuilder invoked with this LazyListScope.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.gray_background))
    ) {
        TopicsLazyColumnBuilder(
            viewModel, providerImageUrl, providerTitle, context, listFlag, navigation, providerId,
            providerType, isFetching, isRefreshTriggered, noticePending
        ).invoke(this)
    }
}

/**
 * The search action of the header: opens the search in this provider's learning.
 */
class HeaderAction(
    val context: Context,
    val navigation: ItemRenderer,
    val providerId: String,
    val providerType: String,
    val isRefreshTriggered: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Navigation happens only inside runWhenOnline's block, with this provider's id and type
        // as the search arguments.
        context.runWhenOnline {
            navigation.navController.navigate(ProviderDetailToLearningSearchAction(providerId, providerType))
        }
    }
}

/**
 * Top bar of the provider screens: back, an optional title and an optional search action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProviderHeader(
    onBack: () -> Unit,
    title: String?,
    showAction: Boolean = false,
    actionEnabled: Boolean = true,
    onAction: () -> Unit = {}
) {
    TopAppBar(
        title = {
            if (title != null) {
                // One bold line, ellipsized when too long; a null title, as ProviderScreen passes,
                // leaves the slot empty.
                Text(text = title, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.content_desc_back))
            }
        },
        actions = {
            if (showAction) {
                // The button stays visible while disabled; ProviderScreen passes false here while
                // the view model is loading.
                IconButton(onClick = onAction, enabled = actionEnabled) {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = stringResource(R.string.search_provider_recommendations_hint))
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
    )
}

/**
 * Header row with the provider's logo and name.
 */
@Composable
fun ProviderItem(
    imageUrl: String,
    displayName: String
) {
    // The logo counts as loading from the first composition until the image reports its state.
    val loading = remember { mutableStateOf(true) }
    // A fixed 90dp row with logo and name centred vertically.
    Row(
        modifier = Modifier.fillMaxWidth().height(90.dp).background(colorResource(R.color.white)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A grey backdrop is shown while the logo is still loading
        val background = if (loading.value) colorResource(R.color.gray_separator_light) else Color.Transparent
        // The three callbacks keep loading in step with the image request, so the grey backdrop
        // and 9dp inner padding apply only while loading. Placeholder and error both show the same
        // provider icon.
        AsyncImage(
            model = buildImageRequest(0, LocalContext.current, imageUrl),
            contentDescription = displayName,
            modifier = Modifier.padding(start = 24.dp, end = 16.dp).size(42.dp)
                .background(background, RoundedCornerShape(8.dp))
                .padding(if (loading.value) 9.dp else 0.dp),
            placeholder = painterResource(R.drawable.ic_lxp_provider),
            error = painterResource(R.drawable.ic_lxp_provider),
            onLoading = { loading.value = true },
            onSuccess = { loading.value = false },
            onError = { loading.value = false },
            contentScale = ContentScale.Fit
        )
        // weight(1f) gives the name the remaining width, wrapping to at most two lines before
        // ellipsizing.
        Text(
            text = displayName,
            modifier = Modifier.padding(end = 24.dp).weight(1.0f),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 21.sp)
        )
    }
    // Emitted after the row in the caller's layout, adding 16dp of space below it.
    Spacer(Modifier.height(16.dp))
}

/**
 * Loading placeholder row.
 */
@Composable
fun LoadingPlaceholder() {
    // A rounded grey bar 27dp high, inset 24dp on each side and 8dp from the top.
    Spacer(
        Modifier.fillMaxWidth().padding(start = 24.dp, top = 8.dp, end = 24.dp).height(27.dp)
            .background(colorResource(R.color.gray_separator_light), RoundedCornerShape(4.dp))
    )
}
