/*
 * Builds the "Me" menu in Compose: a scrolling column with a header naming the user, then a stack
 * of tappable cards that either navigate by route string or call the logout and forget-me
 * callbacks. MeScreen chooses which cards appear from the user's permissions, remote config,
 * check-ins state and online status, and MeScreenScaffold places it in a ScreenContainer with a
 * gray background. MeActionCard draws every card; MeCardWithState wraps it and keeps the card
 * disabled until the view model's connectivity live data reports true. The JvmName annotation sets
 * the JVM class name of these top-level functions to MeScreenKt.
 */
@file:JvmName("MeScreenKt")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.zalnovik.learning.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MeScreen(
    navController: NavController,
    logOutAction: () -> Unit,
    forgetMeAction: () -> Unit,
    viewModel: MeViewModel,
    mainActivityViewModel: MainActivityViewModel,
) {
    // The check-ins state is collected as Compose state, so each new value recomposes the screen
    // and re-evaluates the check-ins card condition.
    val checkInsState by viewModel.checkInsState.collectAsState()
    // A new lazy is created on each composition, so isOnline() is called at most once per run,
    // when the goals condition first reads it.
    val isOnline by lazy { viewModel.isOnline() }
    val goalPreferenceResponse = mainActivityViewModel.goalPreferenceResponse
    // Each step guards against null, and an empty list counts as null. If any
    // step is null, the localized default goal label is used instead.
    val goalTitle = goalPreferenceResponse
        ?.list
        ?.firstOrNull()
        ?.localizations
        ?.goals
        ?.localization
        ?: stringResource(id = R.string.res_goal)

    // Padding comes after verticalScroll, so the 16 dp inset sits inside the scrolled content and
    // scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        MeHeader(viewModel)
        Divider(color = colorResource(id = R.color.color_notification_item_border))

        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The user is read from the view model on each composition, and every permission check
            // below uses this same snapshot.
            val user = viewModel.user
            val skillsTarget = user.skillsPermissions.target
            // The skills card is shown when either edit or view access is granted. A null target
            // hides the card, because null == true is false.
            if (skillsTarget?.canEdit == true || skillsTarget?.canView == true) {
                MeCardWithState(
                    icon = R.drawable.ic_skills,
                    title = R.string.res_skill,
                    showNew = true,
                    navigateTo = { navController.navigate("skills") },
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag("skillsCard"),
                    viewModel = viewModel
                )
            }

            // If any link in this config chain is null, myChannels is null and the channels
            // condition below fails.
            val myChannels = GalaxyConfigHelper
                .config?.config?.mobileConfigDataModel?.meTabV2?.meTabContent?.myContent?.myChannels
            // The channels and downloads cards share one condition, so they appear or disappear
            // together. After the visible == true check, myChannels is smart-cast to non-null.
            if (isMyContentEnable && myChannels?.visible == true) {
                MeCardWithState(
                    icon = R.drawable.ic_channels,
                    subtitle = myChannels.localizedLabel.ifBlank {
                        stringResource(id = R.string.channels_label)
                    },
                    showNew = true,
                    navigateTo = { navController.navigate("channels") },
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag("Channel List"),
                    viewModel = viewModel
                )
                // Downloads uses MeActionCard without an enabled argument, so it stays clickable
                // offline, unlike the channels card above it.
                MeActionCard(
                    icon = R.drawable.ic_galaxy_download,
                    title = R.string.nav_menu_downloads,
                    showNew = true,
                    navigateTo = { navController.navigate("downloads") },
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag("Download Card")
                )
            }

            // Approvals appears only when every nullable step resolves and approveTraining is
            // true.
            if (user.permissions.target?.lms?.target?.approveTraining == true) {
                MeActionCard(
                    icon = R.drawable.ic_approvals_bottom_nav,
                    title = R.string.nav_menu_approvals,
                    showNew = true,
                    enabled = true,
                    navigateTo = { navController.navigate("approvals") },
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag("approvalsCard")
                )
            }

            // The goals card needs both the content flag and a true result from isOnline(). Its
            // label is goalTitle, which falls back to res_goal.
            if (isMyContentEnable && isOnline) {
                MeCardWithState(
                    icon = R.drawable.ic_more_goal,
                    subtitle = goalTitle,
                    showNew = true,
                    navigateTo = { navController.navigate("goals") },
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag("goalCard"),
                    viewModel = viewModel
                )
            }

            if (user.canAccessObservationCheckList()) {
                MeActionCard(
                    icon = R.drawable.ic_observation_checklist,
                    title = R.string.observation_checklist,
                    showNew = true,
                    enabled = true,
                    navigateTo = { navController.navigate("checklist") },
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag("observationCheckListCard")
                )
            }

            val checkInsConfig = checkInsState.configuration
            val checkInsLocalization = checkInsState.localization
            // All three conditions must hold. A present configuration whose canCreateConversations
            // is null or false hides the card.
            if (checkInsConfig?.canCreateConversations == true &&
                checkInsLocalization != null &&
                user.canAccessCheckIn()
            ) {
                MeActionCard(
                    icon = R.drawable.ic_more_menu_checkins,
                    subtitle = with(TextFormatUtils) {
                        // A missing key yields "" rather than null. MeActionCard then still draws
                        // a Text with empty content, because an empty string is a non-null
                        // subtitle.
                        checkInsLocalization.items.getOrDefault(
                            "Perf.Check-Ins.ParticipantPage.subHeading",
                            ""
                        ).toTitleCaseForLocale()
                    },
                    showNew = true,
                    enabled = true,
                    navigateTo = { navController.navigate("checkIns") },
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag("checkInsCard")
                )
            }

            // This card is always present but depends on connectivity. The lambda reads
            // isILTInstructor when it is tapped, not when the card is composed.
            MeCardWithState(
                icon = R.drawable.ic_scan_qr_code,
                title = R.string.preference_scan_qr_code,
                showNew = true,
                // An ILT instructor's card opens the instructor's session parts (iltQrCodeFragment), whose
                // parts open the scanner for learners' codes; a learner's opens the scanner.
                navigateTo = { if (user.isILTInstructor) CommentTitleProvider(navController, 1)() else navController.navigate("scanQr") },
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("scanQRCard"),
                viewModel = viewModel
            )

            // Settings and logout are always shown and always clickable. Logout and forget-me set
            // showNew to false, so they have no trailing chevron.
            MeActionCard(
                icon = R.drawable.ic_settings,
                title = R.string.nav_menu_settings,
                showNew = true,
                enabled = true,
                navigateTo = { navController.navigate("settings") },
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("settingsCard")
            )

            // Forget-me goes through MeCardWithState, so the callback can only be triggered while
            // connectivity reports true.
            MeCardWithState(
                icon = R.drawable.ic_forget_me,
                title = R.string.preference_forget_me,
                showNew = false,
                navigateTo = forgetMeAction,
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("forgetMeCard"),
                viewModel = viewModel
            )

            MeActionCard(
                icon = R.drawable.ic_logout,
                title = R.string.nav_menu_logout,
                showNew = false,
                enabled = true,
                navigateTo = logOutAction,
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("logOutCard")
            )
        }
    }
}

@Composable
fun MeScreenScaffold(
    showHeader: Boolean,
    showBackground: Boolean,
    navController: NavController,
    logOutAction: () -> Unit,
    forgetMeAction: () -> Unit,
    viewModel: MeViewModel,
    mainActivityViewModel: MainActivityViewModel,
) {
    // The two flags are passed through unchanged, along with the gray background colour, and
    // MeScreen becomes the container's content.
    ScreenContainer(
        showHeader,
        showBackground,
        colorResource(id = R.color.gray_background)
    ) {
        MeScreen(
            navController = navController,
            logOutAction = logOutAction,
            forgetMeAction = forgetMeAction,
            viewModel = viewModel,
            mainActivityViewModel = mainActivityViewModel,
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MeHeader(viewModel: MeViewModel) {
    // mergeDescendants makes the header one semantics node for accessibility and tests.
    // testTagsAsResourceId exposes its test tags as resource ids.
    Surface(
        modifier = Modifier.semantics(mergeDescendants = true) { testTagsAsResourceId = true },
        shape = RoundedCornerShape(12.dp),
        color = Color.White
    ) {
        // The header names the signed-in user whose menu this is (the goals card has the goals label).
        Text(
            text = listOfNotNull(viewModel.user.firstName, viewModel.user.lastName).joinToString(" "),
            modifier = Modifier.testTag("titleText")
        )
    }
}

@Composable
fun MeCardWithState(
    icon: Int,
    title: Int? = null,
    subtitle: String? = null,
    showNew: Boolean,
    navigateTo: () -> Unit,
    modifier: Modifier,
    viewModel: MeViewModel,
) {
    // The card starts disabled and stays greyed out until the live data delivers true.
    var isEnabled by remember { mutableStateOf(false) }

    // Follows the view model's live data while the card is shown.
    DisposableEffect(viewModel.networkConnectivityLiveData) {
        // A null emission is treated as false, so only an explicit true enables the card.
        val observer = Observer<Boolean> { isEnabled = it == true }
        // observeForever is not tied to a lifecycle. The removal in onDispose is what stops
        // updates after the card leaves the composition.
        viewModel.networkConnectivityLiveData.observeForever(observer)
        // Because the effect is keyed on the live data instance, a different instance removes the
        // old observer before a new one is registered.
        onDispose {
            viewModel.networkConnectivityLiveData.removeObserver(observer)
        }
    }

    MeActionCard(
        icon = icon,
        title = title,
        subtitle = subtitle,
        showNew = showNew,
        enabled = isEnabled,
        navigateTo = navigateTo,
        modifier = modifier
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MeActionCard(
    icon: Int,
    title: Int? = null,
    subtitle: String? = null,
    showNew: Boolean,
    enabled: Boolean = true,
    navigateTo: () -> Unit,
    modifier: Modifier,
) {
    // When enabled is false, clickable ignores taps, so navigateTo never runs.
    Surface(
        modifier = modifier.clickable(enabled = enabled) { navigateTo() },
        shape = RoundedCornerShape(12.dp),
        color = Color.White
    ) {
        // The caller's modifier is applied to the row as well.
        Row(
            modifier = modifier
                .padding(20.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // One tint colours the icon, the label and the chevron, so a disabled card greys all
            // three together.
            val iconTint = if (enabled) {
                colorResource(id = R.color.black)
            } else {
                colorResource(id = R.color.gray_light)
            }

            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(iconTint)
            )

            // A title resource takes precedence over subtitle. If both are given, the subtitle is
            // ignored; if both are null, no text is drawn.
            val resolvedTitle = title?.let { stringResource(id = it) } ?: subtitle

            if (resolvedTitle != null) {
                // weight(1f) makes the label fill the free width and pushes the chevron to the
                // end. Without a label, the chevron sits right after the icon.
                Text(
                    text = resolvedTitle,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f)
                        .semantics { testTagsAsResourceId = true }
                        .testTag("titleText"),
                    color = iconTint
                )
            }
            // showNew only controls the trailing ic_new_next image. It has no effect on whether
            // the card is clickable.
            if (showNew) {
                Image(
                    painter = painterResource(R.drawable.ic_new_next),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(iconTint)
                )
            }
        }
    }
}
