/*
 * Builds the comments screen: a paged list of comments above an input bar that posts new comments,
 * edits an existing one and suggests users for "@" mentions. CommentsSection collects the view
 * model's paging, post and edit flows. It shows nothing while a refresh loads, an empty-state
 * message when there are no items, or a list of CommentItem rows, with CommentInput placed under
 * them. Both share showMentionsList: CommentInput opens and closes it as the text changes, and the
 * section's dimming overlay closes it on tap. Posting, liking, the menu, saving edits and user
 * search all go out through callbacks passed in, while CommentInput keeps the draft text in its
 * own state.
 */
package unnamed

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.comments.commentsUiModel.CommentsUiModel
import com.zalnovik.learning.models.lxp.comments.commentsUiModel.MentionUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel.SearchUserUiModel
import java.util.regex.Pattern

@Composable
fun CommentsSection(
    socialActionViewModel: SocialActionViewModel,
    onPostCommentClick: (String) -> Unit,
    onCommentMenuClick: (CommentsUiModel) -> Unit,
    onCommentLikeClick: (CommentsUiModel) -> Unit,
    onEditCommentClick: (String, String) -> Unit,
    searchUsers: (String) -> Unit,
    contentPadding: PaddingValues,
    isEnable: Boolean,
) {
    // Collected as lazy paging items, so reading an item by index below is what lets the paging
    // library load further pages as the list scrolls.
    val comments = socialActionViewModel.commentsState.collectAsLazyPagingItems()
    // The same postState is read again in CommentInput, where LOADING swaps the send button for a
    // spinner; here it also lays a dimmed loading overlay over the screen.
    val postState = socialActionViewModel.postState.collectAsState().value
    // Created here rather than in CommentInput so the overlay inside the list Box can close the
    // suggestions that the input opens.
    val showMentionsList = remember { mutableStateOf(false) }

    if (postState?.status == ResultStatus.LOADING) {
        LoadingIndicator(color = Color.Black.copy(alpha = 0.4f))
    }

    // The weighted Box gives the list all the height CommentInput does not use, so the input bar
    // stays at the bottom.
    Column(
        modifier = Modifier
            .padding(contentPadding)
            .fillMaxSize()
            .background(colorResource(R.color.gray_background)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .responsiveWidth()
        ) {
            Card(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                shape = RoundedCornerShape(0.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                Column(modifier = Modifier.background(Color.White)) {
                    when {
                        // During a refresh nothing is drawn in the card, so neither the old list
                        // nor the empty state flashes before new data arrives.
                        comments.loadState.refresh is LoadState.Loading -> Unit

                        // Reached only when the refresh is not loading and the pager holds no
                        // items, for example after a finished load that returned an empty page.
                        comments.itemCount == 0 -> {
                            Column(
                                modifier = Modifier
                                    .background(
                                        if (showMentionsList.value) Color.Black.copy(alpha = 0.4f) else Color.White
                                    )
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_lxp_comment),
                                    contentDescription = null,
                                    modifier = Modifier.size(120.dp),
                                    colorFilter = ColorFilter.tint(colorResource(R.color.disabled_button_color))
                                )
                                Text(
                                    text = stringResource(R.string.res_no_comments),
                                    modifier = Modifier.padding(top = 16.dp),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Medium
                                )
                                Text(
                                    text = stringResource(R.string.no_comments_message),
                                    modifier = Modifier.padding(top = 8.dp),
                                    color = colorResource(R.color.gray_text),
                                    fontSize = 14.sp
                                )
                            }
                        }

                        else -> {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(16.dp)
                            ) {
                                // An index can give null while its page is not yet loaded; such
                                // slots draw nothing. Only the row at itemCount - 1 is told it is
                                // last, so it gets no divider.
                                items(comments.itemCount) { index ->
                                    comments[index]?.let { comment ->
                                        CommentItem(
                                            comment,
                                            onCommentMenuClick,
                                            onCommentLikeClick,
                                            index == comments.itemCount - 1,
                                            isEnable
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (comments.loadState.refresh is LoadState.Error) {
                LoadingIndicator(color = colorResource(R.color.transparent_grey_mask))
            }

            // Dims the list while the mention suggestions are open; tapping it closes them
            if (showMentionsList.value) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.Black.copy(alpha = 0.45f))
                        .clickable { showMentionsList.value = false }
                )
            }
        }

        // The callbacks are passed on unchanged; onEditCommentClick receives the first element of
        // editCommentState and the edited text.
        CommentInput(
            socialActionViewModel,
            onPostCommentClick,
            searchUsers,
            onEditCommentClick,
            showMentionsList
        )
    }
}

@Composable
fun CommentInput(
    socialActionViewModel: SocialActionViewModel,
    onPostCommentClick: (String) -> Unit,
    searchUsers: (String) -> Unit,
    onEditCommentClick: (String, String) -> Unit,
    showMentionsList: MutableState<Boolean>,
) {
    // The draft is held twice. textFieldValue drives the TextField with its cursor, and
    // commentText is what gets posted, saved and checked for emptiness. Every place that changes
    // the text writes both.
    val commentText = remember { mutableStateOf("") }
    val textFieldValue = remember { mutableStateOf(TextFieldValue("", TextRange(0, 0))) }
    // A Triple: the first element is passed back through onEditCommentClick, the second is the
    // text loaded for editing, and the third says whether edit mode is on.
    val editCommentState = socialActionViewModel.editCommentState.collectAsState().value
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on the comment id and the edit flag, so this runs when edit mode turns on or off, and
    // when another comment is chosen for editing while the flag stays true.
    LaunchedEffect(editCommentState.first, editCommentState.third) {
        // Loads the text, puts the cursor at its end, focuses the field and shows the keyboard,
        // but only when the edit flag is true. Leaving edit mode clears the field through the
        // cancel and save handlers, not here.
        CommentInputEffect(editCommentState, commentText, textFieldValue, focusRequester, keyboardController)
    }

    val resource = socialActionViewModel.postState.collectAsState().value
    val loading = resource?.status == ResultStatus.LOADING
    // Holds only the latest query cut from the text after the last "@"; it is written and sent to
    // searchUsers in the same step.
    val searchQuery = remember { mutableStateOf("") }

    val usersState = socialActionViewModel.searchUsersState.collectAsState().value

    // Whitespace-only text counts as empty, so the send icon stays greyed out and cannot be
    // clicked.
    val isCommentEmpty = commentText.value.trim().isEmpty()

    // Rebuilt only when searchUsers or the shared flag changes. The states it writes are all
    // remembered, so the same lambda stays valid across recompositions.
    val onTextChanged = remember(searchUsers, showMentionsList) {
        { newText: String ->
            commentText.value = newText
            // Text typed after the last "@" is used as the user search query
            val mentionStart = newText.lastIndexOf('@')
            // An "@" keeps the list open and searches on each keystroke until whitespace follows
            // it. "hi @an" gives the query "an" and a lone "@" searches with an empty query;
            // "@bob there" (as after an inserted mention, which ends with a space) closes the list.
            if (mentionStart >= 0 && newText.substring(mentionStart + 1).none { it.isWhitespace() }) {
                searchQuery.value = newText.substring(mentionStart + 1)
                showMentionsList.value = true
                searchUsers(searchQuery.value)
            } else {
                showMentionsList.value = false
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        if (showMentionsList.value) {
            // Suggestions appear only for a successful search. While a new query loads, or after
            // an error, the area stays empty instead of showing the previous results.
            when (usersState?.status) {
                ResultStatus.LOADING, ResultStatus.ERROR -> Unit

                ResultStatus.SUCCESS -> {
                    Row(
                        modifier = Modifier.responsiveWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        val users = usersState?.data ?: emptyList()
                        // Everything from the last "@" on is replaced with "@", the chosen handle
                        // and a space, and the cursor goes to the end. "hi @an" with the handle
                        // "ann" becomes "hi @ann ", and a null handle gives "hi @ ". This write
                        // does not go through onValueChange, so the list is closed here directly.
                        MentionSuggestions(
                            users = users,
                            onUserSelected = { user ->
                                val curText = commentText.value
                                val newText = curText.substringBeforeLast("@") + "@" + user.handle.orEmpty() + " "
                                commentText.value = newText
                                textFieldValue.value = TextFieldValue(newText, TextRange(newText.length))
                                showMentionsList.value = false
                            })
                    }
                }

                null -> Unit
            }
        }
    }
    HorizontalDivider()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Phones get 16dp side padding; on tablets responsiveWidth already narrows the row, so the
        // padding is dropped.
        val resources: Resources? = LocalContext.current.resources
        val isTablet = resources?.getBoolean(R.bool.isTablet) ?: false
        Row(
            modifier = Modifier
                .responsiveWidth()
                .padding(horizontal = if (!isTablet) 16.dp else 0.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onValueChange stores the whole value first, keeping the cursor and selection, and
            // then runs the mention logic on its text. The field grows to seven lines and scrolls
            // after that.
            TextField(
                value = textFieldValue.value,
                onValueChange = { value ->
                    textFieldValue.value = value
                    onTextChanged(value.text)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .defaultMinSize(minHeight = 36.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .focusRequester(focusRequester),
                textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                placeholder = { Text(text = stringResource(R.string.res_add_comment)) },
                maxLines = 7,
                minLines = 1,
                shape = RoundedCornerShape(32.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledIndicatorColor = colorResource(R.color.play_div_color),
                    focusedIndicatorColor = colorResource(R.color.play_div_color),
                    unfocusedIndicatorColor = colorResource(R.color.play_div_color)
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A post in progress takes precedence: the spinner replaces both the edit buttons and
            // the send icon until postState leaves LOADING.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 2.dp
                )
            } else if (editCommentState.third) {
                Row(modifier = Modifier.padding(bottom = 12.dp)) {
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = stringResource(R.string.cancel),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .size(32.dp)
                            .clickable {
                                // Cancel ends edit mode in the view model and then empties both
                                // text states and closes suggestions. The effect re-runs when the
                                // flag turns false but does nothing then.
                                socialActionViewModel.cancelEditComment()
                                commentText.value = ""
                                textFieldValue.value = TextFieldValue("")
                                showMentionsList.value = false
                            },
                        colorFilter = ColorFilter.tint(colorResource(R.color.disabled_button_color))
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = stringResource(R.string.save),
                        modifier = Modifier
                            .padding(start = 8.dp, top = 8.dp)
                            .size(32.dp)
                            .clickable {
                                // The text must be read and passed on before it is cleared on the
                                // next line. After that, edit mode is ended in the view model, as
                                // cancel does.
                                onEditCommentClick(editCommentState.first, commentText.value)
                                commentText.value = ""
                                textFieldValue.value = TextFieldValue("")
                                socialActionViewModel.cancelEditComment()
                                showMentionsList.value = false
                            },
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
                    )
                }
            } else {
                val layoutDirection = LocalLayoutDirection.current
                // Uses the trimmed emptiness check, so the colour and the clickable state below
                // always agree.
                val sendColor = if (isCommentEmpty) {
                    colorResource(R.color.disabled_button_color)
                } else {
                    MaterialTheme.colorScheme.primary
                }
                Image(
                    painter = painterResource(R.drawable.ic_send),
                    contentDescription = stringResource(R.string.res_send_comment),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(32.dp)
                        .rotate(if (layoutDirection == LayoutDirection.Rtl) 180f else 0f)
                        .clickable(enabled = !isCommentEmpty) {
                            // Posts the current text and then resets the field. Unlike the edit
                            // buttons, it also hides the keyboard.
                            onPostCommentClick(commentText.value)
                            commentText.value = ""
                            textFieldValue.value = TextFieldValue("")
                            showMentionsList.value = false
                            keyboardController?.hide()
                        },
                    colorFilter = ColorFilter.tint(sendColor)
                )
            }
        }
    }
}

@Composable
fun MentionSuggestions(users: List<SearchUserUiModel>, onUserSelected: (SearchUserUiModel) -> Unit) {
    // At most 400dp tall; longer result lists scroll inside the card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 400.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        LazyColumn(modifier = Modifier.background(Color.White)) {
            // Each row shows the user's name, or nothing when the name is null. CommentInput's
            // onUserSelected inserts the handle, not the name.
            items(users) { user ->
                Text(text = user.name.orEmpty(), modifier = Modifier.clickable { onUserSelected(user) })
            }
        }
    }
}

@Composable
fun CommentItem(
    comment: CommentsUiModel,
    onCommentMenuClick: (CommentsUiModel) -> Unit,
    onCommentLikeClick: (CommentsUiModel) -> Unit,
    isLastItem: Boolean,
    isEnable: Boolean,
) {
    // The like icon's painter is obtained once per item, before the isEnable check decides whether
    // it is drawn.
    val likePainter = painterResource(R.drawable.ic_lxp_like)
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row {
            AsyncImage(
                model = comment.imageUrl.ifEmpty { null },
                contentDescription = null,
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp)
                    .clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_person),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .weight(1f)
            ) {
                Text(
                    text = comment.displayName, fontWeight = FontWeight.Medium,
                    fontSize = 16.sp
                )

                // Each mention handle in the message is shown as the mentioned user's name
                val message = comment.message
                // Each entry is a start index (inclusive), an end index (exclusive) and the
                // mention it belongs to. Pattern.quote makes the handle match literally, so
                // characters such as "." or "+" in a handle are not treated as regex syntax. Every
                // occurrence of every handle is collected.
                val mentionRanges = ArrayList<Triple<Int, Int, MentionUiModel>>()
                for (mention in comment.mention) {
                    mentionRanges.addAll(
                        Regex(Pattern.quote(mention.handle)).findAll(message)
                            .map { match -> Triple(match.range.first, match.range.last + 1, mention) }
                    )
                }
                val mentionText = buildAnnotatedString {
                    var lastIndex = 0
                    // Ranges are sorted by start, longer first, so the text between mentions is
                    // appended in order. lastIndex is the end of the last replaced range. A range
                    // overlapping one already replaced is skipped.
                    for ((start, end, mention) in mentionRanges.sortedWith(
                        compareBy<Triple<Int, Int, MentionUiModel>>({ it.first }, { -it.second })
                    )) {
                        // Sorting puts the longest range first among those with the same start, so
                        // it wins. For "hi @a and @ab" with the handles "@a" and "@ab", the ranges
                        // are (3,5), (10,13) and (10,12), and (10,12) is skipped because 10 < 13.
                        // A handle listed twice gives repeated ranges, which are skipped the same
                        // way.
                        if (start < lastIndex) continue
                        append(message.substring(lastIndex, start))
                        withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                            append(mention.mentionedUserName)
                        }
                        lastIndex = end
                    }
                    // The text after the last replaced mention is added; with no mentions, this is
                    // the whole message unchanged.
                    append(message.substring(lastIndex))
                }
                Text(
                    text = mentionText,
                    modifier = Modifier.padding(top = 8.dp)
                )

                // Edited comments get the localized "edited" label in front of the relative time.
                Text(
                    text = if (comment.isEdited) {
                        "${stringResource(R.string.res_edited)} ${comment.timeAgo}"
                    } else {
                        comment.timeAgo
                    },
                    modifier = Modifier.padding(top = 8.dp),
                    color = colorResource(R.color.edit_text_grey_color)
                )

                // When isEnable is false, only the like row is hidden; the menu icon below does
                // not depend on it.
                if (isEnable) {
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = likePainter,
                            contentDescription = null,
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp)
                                .clickable { onCommentLikeClick(comment) },
                            colorFilter = if (comment.isLiked) {
                                // A liked comment's icon is tinted with the primary colour;
                                // otherwise it is drawn with its own colours.
                                ColorFilter.tint(MaterialTheme.colorScheme.primary)
                            } else {
                                null
                            }
                        )
                        // The count is hidden when it is zero or less, so an unliked comment shows
                        // just the icon.
                        if (comment.likeCount > 0) {
                            Text(
                                text = comment.likeCount.toString(),
                                modifier = Modifier.padding(start = 8.dp),
                                fontSize = 18.sp
                            )
                        }
                    }
                }
            }

            // The menu is shown for the user's own comments and for other comments not yet reported
            val userId = comment.userId
            val reported = comment.isReported
            val currentUserId = GalaxyConfigHelper.config?.userInfoId?.toInt()
            // The condition is true for the user's own comments whether or not they are reported,
            // and for any comment that is not reported. If the config or its userInfoId is null,
            // currentUserId is null, so a comment with a non-null userId gets the menu only when
            // it is not reported.
            if ((currentUserId != userId && !reported) || currentUserId == userId) {
                Image(
                    painter = painterResource(R.drawable.more_vertical),
                    contentDescription = stringResource(R.string.more_options),
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .clickable { onCommentMenuClick(comment) }
                )
            }
        }

        // Skipped after the last item, so the list does not end with a divider line.
        if (!isLastItem)
            HorizontalDivider(modifier = Modifier.padding(top = 16.dp), thickness = 1.dp)
    }
}

/**
 * The comments' width: the full width on phones, about 0.84 of it on tablets (scaleForTablet in
 * ResponsiveLayoutKt is its compiled form, over library copies).
 */
@Composable
fun Modifier.responsiveWidth(): Modifier {
    // isTablet is read from the current context's resources; when resources are null, the device
    // is treated as a phone and gets the full width.
    val isTablet = LocalContext.current.resources?.getBoolean(R.bool.isTablet) ?: false
    return fillMaxWidth(if (isTablet) 0.84f else 1.0f)
}
