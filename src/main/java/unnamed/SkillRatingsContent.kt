/*
 * Builds a skill's ratings screen in Compose. RatingsFilterContent reads the form state from
 * SkillDetailsViewModel and chooses between a loading indicator, an empty state, or a filter row
 * above a list. The list holds the ratings of the dimension selected by state.filterOption, newest
 * first. Each rating is drawn by RatingItemCard, whose comment row calls NavHolder.openRating. The
 * filter row calls NavHolder.openEndorsementFilter and passes the same remembered label state that
 * RatingsFilterContent rewrites from the filter option on each composition.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.RatingItemGQL
import com.zalnovik.learning.models.skills.RatingsFilterOptions
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Draws one rating as a white rounded card. From top to bottom it shows: the dimension title, a
 * divider, the relation chip with the formatted date, rater avatar with name and position, an
 * optional score block, and an optional clickable comment row. Labels for known dimensions come
 * from sharedViewModel.getLocalizedString. The avatar URL and image loader come from viewModel.
 */
@Composable
internal fun RatingItemCard(
    sharedViewModel: SkillsDashboardViewModel,
    viewModel: SkillDetailsViewModel,
    item: RatingItemGQL,
    skillDetailsNavigation: NavHolder
) {
    val shapes = RoundedCornerShape(16.dp)
    // mergeDescendants on the card lets accessibility services read all of its texts as a single
    // node instead of one node per child.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp)
            .semantics(mergeDescendants = true) { },
        shape = shapes,
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.background(Color.White, RectangleShape),
        ) {

            // Only the exact strings interest, proficiency and enjoyment map to localized keys.
            // Any other value falls to the endorsement string resource, so an unknown dimension is
            // labelled as an endorsement.
            val value = when (item.ratingDimensionString) {
                "interest" ->  sharedViewModel.getLocalizedString("EPM.UserRating.Interest")
                "proficiency" ->  sharedViewModel.getLocalizedString("EPM.UserRating.Proficiency")
                "enjoyment" ->  sharedViewModel.getLocalizedString("EPM.UserRating.Enjoyment")
                else ->  stringResource(R.string.endorsement)
            }

            Text(
                text = value,
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 19.sp,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp
                ),
            )

            Divider(
                color = colorResource(id = R.color.gray_separator_light),
            )

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp)
            ) {
                // A null relationType becomes empty text, but the gray rounded background and
                // padding are still applied, so the chip keeps its size.
                Text(
                    text = item.relationType ?: "",
                    color = Color.Black,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp,
                    modifier = Modifier
                        .background(color = Color(0xFFE6E6E6), shape = RoundedCornerShape(16.dp))
                        .padding(start = 12.dp, top = 2.dp, end = 12.dp, bottom = 2.dp),
                )


                // The date is reformatted from yyyy-MM-dd'T'HH:mm:ss to dd/MM/yyyy, which keeps
                // day, month and year and drops the time. SimpleDateFormat.parse only needs a
                // matching prefix, so text after the seconds is ignored. Any exception leaves
                // ratingDate null and an empty date is shown. This includes a null ratingDate or
                // text that does not match the pattern.
                val ratingDate = try {
                    val input =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    val output =
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    // parse returns null only on failure, and that case throws first, so the !!
                    // holds whenever this line is reached.
                    output.format(input.parse(item.ratingDate)!!)
                } catch (e: Exception) {
                    null
                }
                Text(
                    text = ratingDate ?: "",
                    color = Color(0xFF383838),
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A null or blank photo passes a null imageUrl. Only a non-blank photo path is run
                // through httpClientManager.resolveUrl. The initials come from the raw first and
                // last names, which may be null.
                UserAvatar(
                    modifier = Modifier.size(42.dp),
                    firstName = item.raterUser?.firstName,
                    lastName = item.raterUser?.lastName,
                    imageUrl = item.raterUser?.photo?.takeIf { it.isNotBlank() }?.let { viewModel.httpClientManager.resolveUrl(it) },
                    imageLoader = viewModel.coil
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .fillMaxWidth()
                ) {

                    // Missing names become empty strings around the fixed space. A null raterUser
                    // therefore gives a single space, and a first name alone gives a trailing
                    // space.
                    val fullName = "${item.raterUser?.firstName.orEmpty()} ${item.raterUser?.lastName.orEmpty()}"
                    Text(
                        text = fullName,
                        color = Color(0xFF383838),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 21.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The position line is left out entirely when it is null, empty or only
                    // whitespace, so the name is the only line in the column.
                    if (!item.raterUser?.position.isNullOrBlank()) {
                        Text(
                            text = item.raterUser?.position ?: "",
                            color = Color(0xFF707070),
                            fontSize = 12.sp,
                            lineHeight = 18.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }

            // The score block appears only for a non-blank scoreDisplay and ends with 12dp bottom
            // padding. Without it, the else Spacer adds the same 12dp below the rater row, which
            // has no bottom padding of its own.
            if (!item.scoreDisplay.isNullOrBlank()) {
                Divider(
                    color = colorResource(id = R.color.color_notification_item_border),
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)
                )

                Text(
                    text = sharedViewModel.getLocalizedString("EPM.UserRating.Rating"),
                    color = Color(0xFF555555),
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)
                )
                Text(
                    text = item.scoreDisplay ?: "",
                    color = Color.Black,
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                )
            } else {
                Spacer(modifier = Modifier.padding(top = 12.dp))
            }



            // The comment row shows only for a non-blank comment. It gives a one-line ellipsized
            // preview, and the whole row opens the rating through skillDetailsNavigation with this
            // item and sharedViewModel.
            if (!item.comment.isNullOrBlank()) {
                Divider(color = colorResource(id = R.color.gray_separator_light))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .background(colorResource(R.color.gray_background), RectangleShape)
                        .clickable { skillDetailsNavigation.openRating(item, sharedViewModel) }
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_modern_comment),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                    Spacer(modifier = Modifier.padding(start = 8.dp))
                    // weight(1f) lets the text take the width left between the two icons, so the
                    // chevron stays at the right edge however long the comment is.
                    Text(
                        text = item.comment ?: "",
                        color = Color.Black,
                        fontSize = 14.sp,
                        lineHeight = 21.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f)
                    )
                    Spacer(modifier = Modifier.padding(start = 8.dp))
                    Image(
                        painter = painterResource(R.drawable.ic_next),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                }
            }

        }
    }
}

/**
 * Chooses what the ratings tab shows from viewModel.formState. Loading takes priority over the
 * empty flag. Otherwise content needs a non-null skillRating with at least one dimension, and
 * anything else falls through to the run block showing the no-rating state.
 */
@Composable
internal fun RatingsFilterContent(
    sharedViewModel: SkillsDashboardViewModel,
    viewModel: SkillDetailsViewModel,
    modifier: Modifier,
    skillDetailsNavigation: NavHolder,
) {
    // The label survives recompositions through remember and starts as the localized All. While
    // content is shown, the when below overwrites it on each pass to match state.filterOption. In
    // the loading and empty branches it keeps its last value.
    val selected = remember {
        mutableStateOf(sharedViewModel.getLocalizedString("All"))
    }
    // collectAsState subscribes to formState, so each new emission recomposes this content with
    // the new loading flag, ratings and filter option.
    val state = viewModel.formState.collectAsState().value
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(colorResource(R.color.gray_background), RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        when {
            state.isLoading -> LoadingIndicator()
            state.isEmpty -> OfflineEmptyStateComposables.OfflineContent(
                title = sharedViewModel.getLocalizedString("EPM.UserRating.NoRating"),
                image = painterResource(id = R.drawable.ic_skills_card_empty_state)
            )
            else -> state.skillRating?.dimensions?.takeIf { it.isNotEmpty() }?.let { rating ->
                    val ratings: ArrayList<RatingItemGQL> = ArrayList()
                // The list is built new on every composition, so each clear() runs on an empty
                // list. ALL concatenates every dimension's ratings in dimension order. Each other
                // option takes the ratings of the first dimension whose dimensionKey matches its
                // key. A missing dimension or null ratings leaves the list empty, which shows the
                // empty state below the filter row.
                when (state.filterOption) {
                    RatingsFilterOptions.ALL -> {
                        selected.value = sharedViewModel.getLocalizedString("All")

                        ratings.clear()
                        rating.forEach {
                            it.ratings?.let { item -> ratings.addAll(item)}
                        }

                    }
                    RatingsFilterOptions.INTEREST -> {
                        selected.value = sharedViewModel.getLocalizedString("EPM.UserRating.Interest")
                        ratings.clear()
                        rating.find { it.dimensionKey == "interest" }?.ratings?.let { item -> ratings.addAll(item)}
                    }
                    RatingsFilterOptions.PROFICIENCY -> {
                        selected.value = sharedViewModel.getLocalizedString("EPM.UserRating.Proficiency")
                        ratings.clear()
                        rating.find { it.dimensionKey == "proficiency" }?.ratings?.let { item -> ratings.addAll(item)}

                    }
                    RatingsFilterOptions.ENJOYMENT -> {
                        selected.value = sharedViewModel.getLocalizedString("EPM.UserRating.Enjoyment")

                        ratings.clear()
                        rating.find { it.dimensionKey == "enjoyment" }?.ratings?.let { item -> ratings.addAll(item)}

                    }
                    RatingsFilterOptions.ENDORSEMENT -> {
                        // ENDORSEMENT takes its label from a string resource rather than a
                        // localized key, matching the card's fallback title.
                        selected.value = stringResource(R.string.endorsement)
                        ratings.clear()
                        rating.find { it.dimensionKey == "endorsement" }?.ratings?.let { item -> ratings.addAll(item)}

                    }
                }

                // stringResource and MaterialTheme are composable and cannot be read inside the
                // click lambda. The labels and the primary color, converted to an ARGB Int, are
                // therefore captured here during composition.
                val endorsement = stringResource(R.string.endorsement)
                val ratingsFilterLabel = stringResource(R.string.ratings_filter)
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    val primaryColor = MaterialTheme.colorScheme.primary.toArgb()
                    Row(
                        modifier = Modifier
                            .semantics { }
                            .testTag("filterButton")
                            .clickable {
                                // The MutableState itself is passed as data, not its current text,
                                // so the filter screen receives the same holder this row displays.
                                skillDetailsNavigation.openEndorsementFilter(sharedViewModel = sharedViewModel, viewModel, label = ratingsFilterLabel, endorsementName = endorsement, color = primaryColor, data = selected)
                            }
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    )
                    {
                        // The icon shows two states only: the plain filter icon for ALL, and the
                        // applied-filter icon for any single dimension.
                        val icon = if (state.filterOption == RatingsFilterOptions.ALL) painterResource(R.drawable.ic_skill_filter) else painterResource(R.drawable.goal_filter_menu_applied)
                        Image(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp))
                        Spacer(Modifier.padding(start = 8.dp))
                        Text(
                            text = selected.value,
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 19.sp
                        )
                    }

                    if (ratings.isEmpty()) {
                        OfflineEmptyStateComposables.OfflineContent(
                            title = sharedViewModel.getLocalizedString("EPM.UserRating.NoRating"),
                            image = painterResource(id = R.drawable.ic_skills_card_empty_state)
                        )
                    } else {
                        // Sorting compares the raw ratingDate strings. For fixed-width
                        // yyyy-MM-ddTHH:mm:ss text, descending string order is the same as
                        // newest-first time order.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                        ) {
                            // newest ratings first
                            itemsIndexed(items = ratings.sortedByDescending { it.ratingDate }) { index, item ->
                                RatingItemCard(
                                    sharedViewModel,
                                    viewModel,
                                    item,
                                    skillDetailsNavigation,
                                )
                                // The sorted copy has the same size as ratings, so only the last
                                // card gets a 60dp spacer below it as bottom room. For example,
                                // with 3 ratings only index 2 matches, since 2 == 3 - 1.
                                if (index == ratings.size - 1) {
                                    Spacer(modifier = Modifier.size(60.dp))
                                }
                            }
                        }
                    }
                }
            } ?: run {
                // This branch covers a null skillRating, null dimensions or an empty dimensions
                // list. It shows the same no-rating state as state.isEmpty but without the filter
                // row.
                OfflineEmptyStateComposables.OfflineContent(
                    title = sharedViewModel.getLocalizedString("EPM.UserRating.NoRating"),
                    image = painterResource(id = R.drawable.ic_skills_card_empty_state)
                )
            }

        }
    }
}
