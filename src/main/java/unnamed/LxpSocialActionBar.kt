/*
 * Draws a course's social action area from a SocialActionUiState flow. It shows an action row with
 * like and comment at the start and a bookmark at the end, then a divider, then a rating row when
 * rated is true. Clicks go out as CourseAction values through actionClick, and rating choices go
 * through onRatingSelected. Tapping the star or the totals text flips a local flag that shows a
 * bottom sheet with RatingsSummary. When none of the four sections is enabled, only a 16dp spacer
 * is drawn.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalnovik.learning.R
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LxpSocialActions(
    onRatingSelected: (Int) -> Unit,
    actionClick: (CourseAction) -> Unit,
    compactDetails: Boolean,
    lxpSocialActionStateFlow: StateFlow<SocialActionUiState>
) {
    // Collection follows the lifecycle of the calling owner, and each new state value recomposes
    // this function. So every flag below comes from the latest state.
    val uiState by lxpSocialActionStateFlow.collectAsStateWithLifecycle()
    val showLike = uiState.showLike

    val showComments = uiState.commented
    val showBookmark = uiState.showBookmark
    val showRating = uiState.rated

    // Any one flag is enough. For example, with showLike, commented and showBookmark all false and
    // rated true, the full column is still drawn, with an empty action row above the divider.
    val actionVisible = showLike || showRating || showBookmark || showComments

    if (!actionVisible) {
        Spacer(modifier = Modifier.height(16.dp))
    } else {
    // Both remembered values live inside the else branch. When every flag turns false they leave
    // composition, so an open sheet is dropped and its state forgotten. They start fresh when a
    // flag turns true again.
    val showBottomSheet = remember { mutableStateOf(false) }
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-height stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val iconDrawableId = R.drawable.ic_lxp_like

        val imageRes = painterResource(id = iconDrawableId)

        // The painter swaps between the filled and outline bookmark drawables based on bookmarked.
        // The same flag also adds the primary tint below.
        val bookmarkIcon = if (uiState.bookmarked) {
            painterResource(id = R.drawable.ic_lxp_bookmark_fill)
        } else {
            painterResource(id = R.drawable.ic_lxp_bookmark)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            //Action Bar
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Like and comment share this inner Row so they stay grouped at the start, while
                // SpaceBetween on the outer Row pushes the bookmark to the end.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (showLike) {

                        // Tapping the icon sends CourseAction.Like. The primary tint marks the
                        // liked state, and a null filter keeps the drawable's own colors.
                        Image(
                            painter = imageRes,
                            contentDescription = stringResource(R.string.res_like),
                            modifier = Modifier
                                .size(24.dp)
                                .clickable { actionClick.invoke(CourseAction.Like) },
                            colorFilter = if (uiState.liked) ColorFilter.tint(MaterialTheme.colorScheme.primary) else null
                        )
                        // This gap comes before the count check, so an icon with no count still
                        // keeps 8dp of space after it.
                        Spacer(modifier = Modifier.width(8.dp))
                        // The count text appears only when the count is above zero. The converted
                        // count both selects the plural form and is the number formatted into it.
                        // Tapping the text sends LikeCount, which is separate from the Like sent
                        // by the icon.
                        if (uiState.likeCount > 0) {
                            Text(
                                text = LocalContext.current.resources.getQuantityString(
                                    R.plurals.smartcard_likes, uiState.likeCount.toInt(),
                                    uiState.likeCount.toInt()
                                ),
                                modifier = Modifier.clickable { actionClick.invoke(CourseAction.LikeCount) },
                                color = colorResource(id = R.color.light_black),
                                fontSize = 16.sp
                            )
                        }
                    }

                    if (showComments) {
                        // The 16dp gap is added only when the like group comes first, so comments
                        // start flush when like is hidden.
                        if (showLike) Spacer(modifier = Modifier.width(16.dp))
                        Image(
                            painter = painterResource(id = R.drawable.ic_lxp_comment),
                            contentDescription = stringResource(R.string.res_comments),
                            modifier = Modifier
                                .size(24.dp)
                                .clickable { actionClick.invoke(CourseAction.Comment) }
                        )
                        // Unlike the like count, the spacer sits inside this check. With zero
                        // comments nothing follows the icon, and this count has no click action.
                        if (uiState.commentCount > 0) {
                            Spacer(modifier = Modifier.width(8.dp))

                            Text(
                                text = uiState.commentCount.toString(),
                                color = colorResource(id = R.color.light_black),
                                fontSize = 16.sp
                            )
                        }
                    }
                }

                if (showBookmark) {
                    // No size modifier is set, so the bookmark uses the painter's own size instead
                    // of the 24dp used by the other icons.
                    Image(
                        painter = bookmarkIcon,
                        contentDescription = stringResource(id = R.string.acc_res_bookmark),
                        modifier = Modifier.clickable { actionClick.invoke(CourseAction.Bookmark) },
                        colorFilter = if (uiState.bookmarked) ColorFilter.tint(MaterialTheme.colorScheme.primary) else null
                    )
                }
            }

            // Bottom padding is 4dp when the rating row follows and 16dp when the divider is the
            // last element.
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = if (uiState.rated) 4.dp else 16.dp),
                thickness = 1.dp,
                color = colorResource(id = R.color.primary_action_disabled_button_background_color),
            )

            if (uiState.rated) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The second argument is 8.dp when compactDetails is true and 12.dp otherwise.
                    // The other values are fixed, and onRatingSelected is passed through
                    // unchanged.
                    EditRatingBar(uiState.rating, if (compactDetails) 8.dp else 12.dp, 8.dp,
                        16.dp,
                        16.dp, false,
                        onRatingSelected
                    )
                    VerticalDivider(
                        modifier = Modifier.height(24.dp).width(1.dp),
                        color = colorResource(id = R.color.progress_track_grey_color)
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The star and the totals text both flip showBottomSheet, so either one
                        // opens the sheet.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_lxp_rated_star),
                            contentDescription = stringResource(id = R.string.res_ratings),
                            modifier = Modifier
                                .height(28.dp)
                                .width(28.dp)
                                .clickable { showBottomSheet.value = !showBottomSheet.value },
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = pluralStringResource(R.plurals.res_rating_given, uiState.totalUsers, uiState.totalRating, uiState.totalUsers),
                            modifier = Modifier.clickable { showBottomSheet.value = !showBottomSheet.value },
                            color = colorResource(id = R.color.light_black),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            // The sheet exists only while the flag is true, so the toggles in onDismissRequest and
            // in the RatingsSummary close callback always set it back to false.
            if (showBottomSheet.value) {
                CustomBottomSheetDialog(
                    onDismissRequest = { showBottomSheet.value = !showBottomSheet.value },
                    sheetState = bottomSheetState,
                    containerColor = colorResource(id = R.color.gray_background),
                    contentColor = Color.White,
                    dragHandle = null
                ) {
                    RatingsSummary(
                        uiState.ratingDistribution,
                        uiState.totalRating,
                        stringResource(R.string.res_ratings),
                        { showBottomSheet.value = !showBottomSheet.value },
                        uiState.totalUsers
                    )
                }
            }
        }
    }
}
