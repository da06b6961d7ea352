/*
 * Builds the Jetpack Compose UI for rating a skill. showRatingContent is the screen entry. It
 * collects the view model's rating-template, progress and page-state flows and builds a Scaffold
 * whose top bar toggles a local showSheet flag. It passes the body to SkillRatingContent and then
 * shows a loading indicator or a toast, depending on the page state. The instructions sheet goes
 * through showRatingBottomSheet into showDescription. showSkillCard draws a skill header with an
 * optional progress badge above a card of label/value pairs, each rendered by showTitleValue.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.SelectionModel
import com.zalnovik.learning.models.skills.UserCapabilityProgressGQL
import kotlinx.coroutines.launch

/**
 * Stacks a small gray label over a bold value, so each pair reads as one field in the skill card
 * rows.
 */
@Composable
fun showTitleValue(
    modifier: Modifier,
    title: String,
    value: String?
) {
    // mergeDescendants with an empty block makes accessibility services read the label and its
    // value as one node rather than two separate texts.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) {},
    ) {
        Text(
            text = title,
            color = colorResource(id = R.color.gray_text),
            fontSize = 12.sp,
            lineHeight = 18.sp,
        )
        // isNullOrBlank smart-casts value to String in the else branch; null, "" and "   " all
        // render "-", while "Advanced" renders unchanged.
        Text(
            text = if (value.isNullOrBlank()) "-" else value,
            color = colorResource(id = R.color.black),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp,
        )
    }
}

/**
 * Lays out a full-width gray band holding a white card inset 24dp at the sides and 8dp vertically,
 * with 16dp inner padding.
 */
@Composable
fun showCommentSection(
    sharedSkillViewModel: SkillsDashboardViewModel,
    navigation: RateSkillNavigation,
    title: String,
    ratingOptions: SelectionModel,
    commentPlaceholder : String?,
    ratingId: Int,
    commentText: String,
    loading: Boolean,
    isUserEdit: Boolean,
    ratingPlaceHolder: String,
    commentCallback : (text: String) -> Unit,
    modifier: Modifier = Modifier,
){
    val primaryColor = MaterialTheme.colorScheme.primary.toArgb()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.gray_background)),
    ){

        Card(
            modifier = Modifier
                .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors().copy(containerColor = Color.White),
        ){
            Column(
                modifier = Modifier.padding(16.dp),
            ){

            }

        }

    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showRatingContent(
    sharedViewModel: SkillsDashboardViewModel,
    navigation: RateSkillNavigation,
    args: RateSkillFragmentArgs
) {
    // skipPartiallyExpanded = true makes the sheet open straight to its full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // showSheet is the only switch that puts the instructions sheet into composition; the info
    // button sets it, and the dismiss and navigation callbacks clear it.
    var showSheet by remember { mutableStateOf(false) }

    // collectAsState recomposes this screen on each emission, so the title, body and sheet follow
    // the latest template, progress and page state.
    val ratingTemplateState by sharedViewModel.ratingTemplateState.collectAsState()
    val selectedRatingId = remember { mutableStateOf("") }
    val enteredComment = remember { mutableStateOf("") }
    val selectedRatingText = remember { mutableStateOf("") }

    val progressState by sharedViewModel.progressState.collectAsState()
    val pageState by sharedViewModel.pageState.collectAsState()

    Scaffold(
        topBar = {
            Column {
                // The info action opens the rating instructions sheet
                TopAppBar(
                    title = { Text(text = ratingTemplateState.ratingTemplate?.title.orEmpty()) },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        IconButton(onClick = navigation.navigateBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = { showSheet = true }) {
                            Icon(Icons.Outlined.Info, contentDescription = null)
                        }
                    },
                    windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top),
                )

                HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.color_notification_item_border))
            }
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        Surface {
            Column(modifier = Modifier.padding(paddingValues)) {
                // Empty PaddingValues is passed because the wrapping Column already applies the
                // Scaffold padding. The three remembered strings start empty and keep their values
                // across recompositions at this position.
                SkillRatingContent(
                    PaddingValues(),
                    ratingTemplateState,
                    progressState,
                    sharedViewModel,
                    args,
                    navigation,
                    enjoyment = remember { mutableStateOf("") },
                    proficiency = remember { mutableStateOf("") },
                    interest = remember { mutableStateOf("") }
                )
            }
        }
    }

    // Handle loading and error states
    when {
        // The when checks run in order, so loading wins over error and error wins over saved; at
        // most one branch runs per composition.
        pageState.isLoading -> {
            LoadingIndicator()
        }

        pageState.hasError -> {
            // The error and success messages come from the view model's localized strings by key,
            // not from Android string resources.
            ShowToast(sharedViewModel.getLocalizedString("PERF.RCL2.CapabilityDetails.FlyoutError"))
        }

        pageState.isSaved -> {
            ShowToast(sharedViewModel.getLocalizedString("EPM.TalentProfile.SaveFeedback.SuccessMessage"))
            // LaunchedEffect(Unit) calls navigateBack once when the saved branch enters
            // composition, not again on every recomposition while isSaved stays true.
            LaunchedEffect(Unit) { navigation.navigateBack.invoke() }
        }
    }

    // Bottom sheet
    if (showSheet) {
        // The template is read at composition time. If it is still null, the sheet shows an empty
        // title and only the heading above a blank description.
        val template = ratingTemplateState.ratingTemplate
        val title = template?.title.orEmpty()
        val description = template?.description.orEmpty()

        showRatingBottomSheet(
            title = title,
            description = buildAnnotatedString {
                // The heading is styled bold 16sp black; the description appended after the blank
                // line keeps the default style from showDescription.
                withStyle(SpanStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
                    append(sharedViewModel.getLocalizedString("EPM.RatingAssessment.GeneralInstructions"))
                }
                append("\n\n")
                append(description)
            },
            onDismissRequest = { showSheet = false },
            navigationAction = {
                scope.launch {
                    // hide() animates the sheet closed inside a coroutine; the flag is cleared
                    // only after that finishes, so the sheet is not removed mid-animation.
                    sheetState.hide()
                }.invokeOnCompletion {
                    // If hiding was interrupted and the sheet is still visible, showSheet stays
                    // true and the sheet remains on screen.
                    if (!sheetState.isVisible) {
                        showSheet = false
                    }
                }
            },
            sheetState = sheetState,
        )
    }
}

@Composable
fun showDescription(description: AnnotatedString) {
    // Modifier order matters. Scrolling wraps everything, so the margins scroll with the text. The
    // gray fill covers the full width, the 20dp/28dp padding insets the white rounded panel, and
    // the final 16dp padding spaces the text inside that panel.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(colorResource(R.color.gray_background))
            .padding(horizontal = 20.dp, vertical = 28.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(16.dp),
    ) {

            Text(
                text = description,
                color = Color.Black,
                fontSize = 14.sp,
                lineHeight = 21.sp,
            )

    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showRatingBottomSheet(
    title: String,
    description: AnnotatedString,
    onDismissRequest: () -> Unit,
    navigationAction : () -> Unit,
    sheetState: SheetState
) {
    // The dialog gets the caller's sheetState, so the hide animation started by navigationAction
    // acts on this same sheet.
    CustomBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = Color.White,
    ) {
        Column {
            // The header receives navigationAction, which hides the sheet by animation instead of
            // removing it at once.
            CustomBottomSheetHeader(navigationAction = navigationAction, title = title)

            showDescription(description)

        }
    }
}

/**
 * Draws a header row with the skill name and an optional proficiency badge, above a card holding
 * two rows of label/value pairs.
 */
@Composable
fun showSkillCard(
    sharedSkillViewModel: SkillsDashboardViewModel,
    skillName: String,
    yourProficiency: String,
    expectedProficiency: String,
    feedbackAbout: String,
    feedbackVisibility: String,
    progress: UserCapabilityProgressGQL?
) {
    val background = Color.White

    // Badge colors for the proficiency progress
    var objColor: Color = Color.Unspecified
    // Both badge colors stay Unspecified unless progress is non-null; the badge is only drawn in
    // that case, so the Unspecified values are never shown.
    var objTxtColor: Color = Color.Unspecified



    Column(
        modifier = Modifier
            .background(background)

    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp)
        ) {
            // weight(1f) lets the name take all width the badge leaves, pushing the badge to the
            // row's end.
            Text(
                text = skillName,
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            val proficiencyText : String;
            if (progress != null){
                // Each progress value picks a text color and a matching pill background, for
                // example BelowTarget gives BelowTargetTextColor on CourseStatusRed.
                when(progress){

                    UserCapabilityProgressGQL.BelowTarget -> {
                        objTxtColor = BelowTargetTextColor
                        objColor = CourseStatusRed
                    }

                    UserCapabilityProgressGQL.TargetMet -> {
                        objTxtColor = TargetMetTextColor
                        objColor = CourseStatusGreen

                    }

                    UserCapabilityProgressGQL.AboveTarget -> {
                        objTxtColor = AboveTargetTextColor
                        objColor = AboveTargetBackgroundColor
                    }
                }

                // Used as an expression, this when must be exhaustive, so these three cases cover
                // every UserCapabilityProgressGQL value. AboveTarget, for example, yields the
                // AboveExpectations key, which is then localized.
                proficiencyText = when(progress){
                    UserCapabilityProgressGQL.TargetMet -> "EPM.RatingAssessment.ExpectationsMet"
                    UserCapabilityProgressGQL.BelowTarget -> "EPM.RatingAssessment.BelowExpectations"
                    UserCapabilityProgressGQL.AboveTarget -> "EPM.RatingAssessment.AboveExpectations"
                }

                // The background is applied before the padding, so the rounded pill color fills
                // the 12dp by 4dp padded area around the label.
                Text(
                    text = sharedSkillViewModel.getSanitizedLocalizedString(proficiencyText),
                    modifier = Modifier
                        .background(objColor, RoundedCornerShape(16.dp))
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    color = objTxtColor,
                    fontSize = 12.sp,
                    lineHeight = 18.sp
                )
            }
        }


        Card(
            modifier = Modifier
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp)
                .shadow(elevation = 4.dp, shape = RoundedCornerShape(16.dp)),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors().copy(containerColor = Color.White),
        ) {
            Column(modifier = Modifier.padding(16.dp)) {

                // IntrinsicSize.Min sizes the row to its content, letting the fillMaxHeight
                // divider match the taller of the two fields.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                ) {
                    showTitleValue(
                        Modifier.weight(1f),
                        sharedSkillViewModel.getSanitizedLocalizedString("EPM.TalentProfile.CriticalSkillsSection.YourProficiencyHeader"),
                        yourProficiency
                    )
                    VerticalDivider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(horizontal = 12.dp),
                        color = colorResource(R.color.gray_separator_light)
                    )
                    showTitleValue(
                        Modifier.weight(1f),
                        sharedSkillViewModel.getSanitizedLocalizedString("PERF.RCL2.CapabilityDetails.ExpectedProficiency"),
                        expectedProficiency
                    )
                }


                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = colorResource(R.color.gray_separator_light)
                )

                Row(modifier = Modifier.fillMaxWidth()) {
                    showTitleValue(
                        Modifier.weight(1f),
                        sharedSkillViewModel.getSanitizedLocalizedString("EPM.UserRating.FeedbackAbout"),
                        feedbackAbout
                    )
                    // This row uses a fixed 46dp divider instead of intrinsic sizing; one line of
                    // each text is 18sp plus 24sp, about 42sp at default font scale.
                    VerticalDivider(
                        modifier = Modifier
                            .height(46.dp)
                            .padding(horizontal = 12.dp),
                        color = colorResource(R.color.gray_separator_light)
                    )
                    // The visibility label comes from an Android string resource, while the other
                    // three labels come from the view model's sanitized localized strings.
                    showTitleValue(
                        Modifier.weight(1f),
                        stringResource(R.string.feedback_visibility),
                        feedbackVisibility
                    )
                }
            }
        }
    }
}
