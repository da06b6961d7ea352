/*
 * ViewModel that holds the social state of one card's detail screen: likes, bookmarks, ratings,
 * paged comments, mention search and comment editing. UI calls change local state first, then call
 * the repository on the IO dispatcher, and undo the local change if the call fails. Results go to
 * cardActionState as Resource values, which the UI reads until clearCardAction resets them.
 * Comments are reloaded whenever a PageConfig reaches pageConfigFlow, using the cardId stored by
 * setCardId. The internal members let other code in the module report comment and search results
 * back into this state.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.zalnovik.learning.models.lxp.comments.commentsUiModel.CommentsUiModel
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.calculateRatingPercentage
import com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel.SearchUserModel
import com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel.SearchUserUiModel
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SocialActionViewModel @Inject constructor(
    internal val detailViewRepository: ISmartCardDetailViewRepository,
    internal val appAnalytics: AppAnalytics,
) : ViewModel() {
    /**
     * Prefix for every Timber message written here.
     */
    private val logTag = "SocialActionViewModel-----------------"

    /**
     * Starts with an empty cardId; setInitialState only replaces the state while cardId is empty,
     * so this value lets the first real state through.
     */
    private val _uiState = MutableStateFlow(
        SocialActionUiState(
            "",
            false,
            false,
            false,
            0,
            0L,
            0,
            0L,
            0,
            emptyMap(),
            false,
            false,
            false,
            false
        )
    )
    val uiState = _uiState.asStateFlow()

    /* The card's more-actions sheet (share, report) on the detail */
    val showShareSheet = MutableStateFlow(false)

    /**
     * Replaced as a whole, both when a new page config loads comments and when a comment like is
     * applied locally.
     */
    private val _commentsState = MutableStateFlow(PagingData.empty<CommentsUiModel>())
    val commentsState = _commentsState.asStateFlow()

    /**
     * replay = 1 keeps the latest config in replayCache, which the init collector and emitPageSize
     * read back.
     */
    internal val pageConfigFlow = MutableSharedFlow<PageConfig>(replay = 1)
    /**
     * Read by the init collector when a config arrives, so it must be set before any config is
     * emitted.
     */
    private var cardId: String = ""

    /**
     * Null until the first search finishes.
     */
    internal val _searchUsersState = MutableStateFlow<Resource<List<SearchUserUiModel>>?>(null)
    val searchUsersState = _searchUsersState.asStateFlow()

    private val _tagList = MutableStateFlow<List<String>>(emptyList())
    val tagList = _tagList.asStateFlow()

    /**
     * Null means there is no result to show. Holds outcomes of rating, comment, bookmark and
     * failed like actions.
     */
    internal val cardActionState = MutableStateFlow<Resource<CardAction>?>(null)
    val cardAction = cardActionState.asStateFlow()

    /** A comment being posted (LOADING) and how it ended; the comment input shows a spinner meanwhile. */
    val postState = MutableStateFlow<Resource<CardAction>?>(null)

    /** The comment being edited: its id, its text and whether the input is in edit mode. */
    val editCommentState = MutableStateFlow(Triple("", "", false))

    /** The report reasons as (key sent to the server, title shown), and the titles the report screen lists. */
    val reportOptions = ArrayList<Pair<String, String>>()
    val reportOptionTitles = MutableStateFlow<List<String>>(emptyList())

    /**
     * collectLatest cancels the running comment-list collection whenever a newer config arrives,
     * so only the latest config feeds _commentsState.
     */
    init {
        viewModelScope.launch {
            pageConfigFlow.collectLatest {
                // A page size of 0 empties the list without calling the repository.
                if (it.pageSize == 0) {
                    _commentsState.value = PagingData.empty()
                    return@collectLatest
                }
                // cachedIn(viewModelScope) keeps loaded pages alive for the ViewModel's lifetime,
                // not just for one UI collector.
                detailViewRepository.getCommentsList(cardId, pageConfigFlow.replayCache.last()).cachedIn(viewModelScope)
                    .collectLatest { _commentsState.value = it }
            }

        }
    }

    /**
     * cardId is assigned before the coroutine starts, so any config collected afterwards loads
     * this card's comments.
     */
    fun setCardId(cardId: String) {
        this.cardId = cardId
        viewModelScope.launch { emitDefaultPageConfig() }
    }


    private val _itemList = ArrayList<Any>()
    val itemList = _itemList

    private val _bookmarkState: MutableStateFlow<Triple<String, String, Boolean>> =
        MutableStateFlow(Triple("", "", false))
    private val _likedState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * isLiked is the requested new state: true calls likeContent, false calls unLikeContent. The
     * UI changes first. If the call fails, applyLikeOptimistic runs again with the opposite value,
     * which also reverses the count: 5 likes, like gives 6, failure brings it back to 5.
     */
    fun toggleLike(contentType: FeedItemType, cardId: String, isLiked: Boolean) {
        applyLikeOptimistic(contentType, cardId, isLiked)
        viewModelScope.launch(Dispatchers.IO) {
            val result = when (isLiked) {
                false -> detailViewRepository.unLikeContent(
                    cardId,
                    contentType.value
                )

                else -> detailViewRepository.likeContent(
                    cardId,
                    contentType.value
                )
            }
            val error = result is ApiResult.Failure

            // Like analytics are logged only for cards and only after a successful call.
            if (error.not()) {
                // analytics is added
                if (contentType.value == FeedItemType.Card.value) logLikeAnalytics(cardId, isLiked)
            } else {
                (result as ApiResult.Failure).error.run {
                    Timber.v(
                        "$logTag Like/Unlike error: $name"
                    )
                    // An error with no CardAction attached, so observers cannot tell it came from
                    // a like.
                    cardActionState.value = Resource.error(
                        name,
                        data = null
                    )

                    applyLikeOptimistic(contentType, cardId, value = !isLiked)
                }
            }

        }
    }

    /**
     * On failure, emits an error tagged CardAction.Rate. On success, logs the rating event, copies
     * the returned rating figures into uiState, then emits success.
     */
    fun rateCard(rating: Long, cardId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result =
                detailViewRepository.rateCard(cardId, rating)) {
                is ApiResult.Failure -> {
                    Timber.v(
                        "$logTag, ->  (Rate) error true"
                    )
                    cardActionState.emit(
                        Resource.error(
                            message = result.error.name,
                            data = CardAction.Rate
                        )
                    )
                }

                is ApiResult.Success -> {
                    val model = result.data
                    // analytics is added
                    val eventName = AppAnalytics.AmplitudeEventType.RATE_SMARTCARD
                    val collectEventProperties = AmplitudeEventTracker()
                    collectEventProperties.putStringProperty(
                        AmplitudeEventTracker.AmplitudeProperty.SMARTCARD_ID, cardId
                    )
                    appAnalytics.logOnlineAmplitudeEvent(
                        eventName,
                        collectEventProperties
                    )
                    // update rating into ui state
                    val ratings = model.allRatings ?: emptyMap()

                    // allRatings in uiState receives this converted map, while the total below is
                    // summed from the raw counts.
                    val ratingPercentage = calculateRatingPercentage(ratings)
                    // Sum of every count in the map, for example counts 3 and 1 give 4. A null map
                    // gives 0.
                    val total = model.allRatings?.values?.sum() ?: 0
                    _uiState.update {
                        it.copy(
                            userRating = model.userRating ?: 0,
                            averageRating = model.averageRating ?: 0L,
                            totalRatingsCount = total,
                            allRatings = ratingPercentage
                        )
                    }

                    // Emitted after the state update, so anyone reacting to success already sees
                    // the new ratings.
                    cardActionState.emit(Resource.success(CardAction.Rate))
                }
            }
        }
    }

    /**
     * Re-emits the current page size and limit. A SharedFlow delivers the value even if it equals
     * the previous one, so the init collector reloads the comments. Does nothing if no config has
     * been emitted yet.
     */
    fun emitPageSize() {
        viewModelScope.launch {
            // a shared flow never completes, so the last config is read from the replay cache
            val lastConfig = pageConfigFlow.replayCache.lastOrNull() ?: return@launch
            val currentPageSize = lastConfig.pageSize
            val maxLimit = lastConfig.maxLimit
            pageConfigFlow.emit(PageConfig(currentPageSize, maxLimit))
        }
    }

    /**
     * postState is LOADING only while execute() runs. It goes back to null once execute returns,
     * whatever the outcome.
     */
    fun postComment(cardId: String, comment: String) {
        viewModelScope.launch(Dispatchers.IO) {
            postState.value = Resource.loading(CardAction.CreateComment)
            CreateCommentRunner(this@SocialActionViewModel, cardId, comment).execute()
            postState.value = null
        }
    }

    fun deleteComment(cardId: String, commentId: String) {
        // The delete runs on the IO dispatcher inside viewModelScope, so it stops if the ViewModel
        // is cleared.
        viewModelScope.launch(Dispatchers.IO) { SocialDeleteCommentAction(this@SocialActionViewModel, cardId, commentId).invoke() }
    }

    fun reportComment(commentId: String, reason: String) {
        // ReportCommentJob receives the reason first and the commentId second, the reverse of this
        // method's parameters.
        viewModelScope.launch(Dispatchers.IO) { ReportCommentJob(this@SocialActionViewModel, reason, commentId).run(this) }
    }

    fun searchUsers(query: String) {
        // Each call starts a separate search. Nothing here cancels an earlier one, so results may
        // arrive out of order.
        viewModelScope.launch(Dispatchers.IO) { MentionUsersLoader(this@SocialActionViewModel, query).load(this) }
    }

    fun cancelEditComment() {
        // Back to the initial triple: no id, no text, not in edit mode.
        editCommentState.value = Triple("", "", false)
    }

    /**
     * Emits an error or a success tagged with the action. On success, only CreateComment and
     * DeleteComment change commentCount, for example 4 becomes 5 after a create and 3 after a
     * delete. Other actions, such as the bookmark actions from toggleBookmark, only emit the
     * result.
     */
    internal suspend fun onCommentActionResult(result: ApiResult<Unit, ErrorCode>, action: CardAction) {
        if (result is ApiResult.Failure) {
            Timber.v(
                "$logTag, ->  (${action.name}) error true"
            )
            cardActionState.emit(Resource.error(message = result.error.name, data = action))
        } else {
            Timber.v(
                "$logTag, ->  (${action.name}) success true"
            )
            cardActionState.emit(Resource.success(data = action))
            if (action == CardAction.CreateComment) {
                _uiState.update {
                    it.copy(
                        commentCount = it.commentCount + 1L
                    )
                }
            } else if (action == CardAction.DeleteComment) {
                _uiState.update {
                    it.copy(
                        commentCount = it.commentCount - 1L
                    )
                }

            }
        }
    }

    /**
     * A null users list gives a success with null data. Each field is read null-safely, so a null
     * user becomes a model with all fields null. The avatar uses the tiny image.
     */
    internal suspend fun handleSearchResult(result: ApiResult<SearchUserModel, ErrorCode>) {
        when (result) {
            is ApiResult.Success -> {
                _searchUsersState.emit(Resource.success(
                    data = result.data.users?.map {
                        SearchUserUiModel(
                            handle = it?.handle,
                            name = it?.name,
                            avatarUrl = it?.avatarimages?.tiny,
                            userId = it?.id
                        )
                    }
                ))
            }

            is ApiResult.Failure -> {
                _searchUsersState.emit(
                    Resource.error(
                        message = result.error.name,
                        data = null
                    )
                )
            }
        }
    }

    /**
     * A StateFlow hands its current value to every new collector, so resetting to null stops an
     * old result from being delivered again.
     */
    fun clearCardAction() {
        cardActionState.value = null
    }

    fun resetSocialState() {
        // Only cardId is cleared; the other fields stay. This lets the next setInitialState
        // replace the state.
        _uiState.value = _uiState.value.copy(cardId = "")
    }

    /**
     * Sends an online event with the card id and the new bookmark flag.
     */
    fun logBookmarkAnalytics(smartCardId: String, isBookmarked: Boolean) {
        val eventName = AppAnalytics.AmplitudeEventType.BOOKMARK_SMARTCARD
        val collectEventProperties = AmplitudeEventTracker()
        collectEventProperties.putStringProperty(
            AmplitudeEventTracker.AmplitudeProperty.SMARTCARD_ID, smartCardId
        )
        collectEventProperties.putBooleanProperty(
            AmplitudeEventTracker.AmplitudeProperty.IS_BOOKMARKED,
            isBookmarked
        )
        appAnalytics.logOnlineAmplitudeEvent(
            eventName,
            collectEventProperties
        )
    }

    /**
     * Same event shape as the bookmark event, with the like flag instead.
     */
    fun logLikeAnalytics(smartCardId: String, isLiked: Boolean) {
        val eventName = AppAnalytics.AmplitudeEventType.LIKE_SMARTCARD
        val collectEventProperties = AmplitudeEventTracker()
        collectEventProperties.putStringProperty(
            AmplitudeEventTracker.AmplitudeProperty.SMARTCARD_ID, smartCardId
        )
        collectEventProperties.putBooleanProperty(
            AmplitudeEventTracker.AmplitudeProperty.IS_LIKED,
            isLiked
        )
        appAnalytics.logOnlineAmplitudeEvent(
            eventName,
            collectEventProperties
        )
    }

    /**
     * Changes only isBookMarked; every other field is copied unchanged.
     */
    fun setBookmarkedState(bookmarked: Boolean) {
        _uiState.value = _uiState.value.copy(
            isBookMarked = bookmarked
        )
    }

    /**
     * For a Card, updates uiState and moves likeCount by one; commentId is not used in that
     * branch. For any other type, an empty commentId does nothing. Otherwise the matching comment
     * gets the new like state and count, and its key keeps the part before the first "|" followed
     * by the new count, for example "42|7" liked becomes "42|8".
     */
    fun applyLikeOptimistic(contentType: FeedItemType, commentId: String = "", value: Boolean) {
        // after getting response from api we can update state of like from api and for a smart card for comments we get to call get
        // get list of comments
        // for now we can just toggle states in local cache
        // for smart card -> uistate
        if (contentType == FeedItemType.Card) {
            val currentUiState = _uiState.value.copy(
                isLiked = value,
                likeCount = if (value) _uiState.value.likeCount + 1 else _uiState.value.likeCount - 1
            )
            _uiState.value = currentUiState
        } else {
            // The paging snapshot is taken before the coroutine starts, and the mapped result
            // replaces whatever _commentsState holds when it runs.
            val cachedComments = _commentsState.value
            // for comments -> current paging data
            if (commentId.isNotEmpty()) {
                viewModelScope.launch {
                    _commentsState.value = cachedComments.map { commentModel ->
                        val likeCount =
                            if (value) commentModel.likeCount + 1 else commentModel.likeCount - 1
                        // The comment's id is compared as a string with the id passed in.
                        if (commentModel.commentId.toString() == commentId) {
                            commentModel.copy(
                                likeCount = likeCount,
                                isLiked = value,
                                key = commentModel.key.split("|").getOrNull(0)?.plus("|") + likeCount
                            )
                        } else commentModel
                    }

                }
            }
        }

    }

    /**
     * Applies only while the stored cardId is empty, so later calls are ignored until
     * resetSocialState clears it.
     */
    fun setInitialState(socialActionUiState: SocialActionUiState) {
        if (_uiState.value.cardId.isEmpty()) {
            _uiState.value = socialActionUiState.copy()
        }
    }

    /**
     * The bookmark flag changes first. A failed call sets it back, and a successful one logs
     * analytics. Either way, the result then goes through onCommentActionResult, which emits it
     * without touching commentCount.
     */
    fun toggleBookmark(cardId: String, isBookmarked: Boolean) {
        setBookmarkedState(bookmarked = isBookmarked)
        viewModelScope.launch(Dispatchers.IO) {
            val result = when (isBookmarked) {
                false -> {
                    detailViewRepository.unBookMarkContent(
                        cardId,
                        FeedItemType.Card.value
                    )
                }

                else -> {
                    detailViewRepository.bookMarkContent(
                        cardId,
                        FeedItemType.Card.value
                    )
                }
            }

            if (result is ApiResult.Failure) {
                setBookmarkedState(bookmarked = !isBookmarked)
            } else {
                logBookmarkAnalytics(cardId, isBookmarked)
            }
            // Chosen from the requested state, not from the result, so a failed bookmark still
            // reports BookmarkContent.
            val cardAction =
                if (isBookmarked) CardAction.BookmarkContent else CardAction.UnBookmarkContent
            onCommentActionResult(result, cardAction)
        }
    }
}
