/*
 * Holds the state for a journey screen: the journey's detail card, the cards of one section,
 * navigation data and the journey id, each as a mutable flow with a read-only view. loadJourney
 * fetches the detail and publishes it to smartCard. Section cards are fetched by
 * JourneyPathwayLoader, which is run in the background with this view model. The companion's
 * loadSectionCards gives back a card list for a section synchronously and can also start a
 * SmartCardResumeUpdater in the background.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.getSmartCardModel
import com.zalnovik.learning.models.lxp.journey.JourneySection
import com.zalnovik.learning.models.lxp.journey.JourneySectionNavigationBean
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.repositories.lxp.IJourneyRepository
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SmartCardJourneyViewModel @Inject constructor(
    detailViewRepository: ISmartCardDetailViewRepository,
    networkUtilWrapper: NetworkUtilWrapper,
    internal val journeyRepository: IJourneyRepository,
    user: User,
    appAnalytics: AppAnalytics,
) : CardDetailViewModel(detailViewRepository, networkUtilWrapper, user, appAnalytics) {
    /**
     * Kept as a property so that loadJourney can reach the detail repository after construction.
     */
    private val smartCardDetailViewRepository = detailViewRepository
    /**
     * Internal mutable flows paired with public read-only StateFlow views; only code in this
     * module, such as the helpers given this view model, can write them.
     */
    internal val navigationState = MutableStateFlow(JourneySectionNavigationBean())
    val navigation = navigationState.asStateFlow()
    internal val smartCardState = MutableStateFlow(DetailViewUiState())
    val smartCard = smartCardState.asStateFlow()
    internal val sectionsState = MutableStateFlow(JourneySectionCardListUiState(null, null))
    val sections = sectionsState.asStateFlow()
    /**
     * Set by the first loadJourney call and possibly replaced with the id the server returns;
     * reading it earlier, as the companion's refresh path does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var journeyID: String
    internal val journeyIdState = MutableStateFlow<String?>(null)
    val journeyIdFlow = journeyIdState.asStateFlow()
    var isSubmitting = false
    var isLoadingMore = false
    var hasLoadedPathway = false
    var hasLoadedDetail = false

    /** Which screen of the journey shows the view model's state: the journey, or one section's cards. */
    var isJourneyMode = true
    var isSectionMode = false
    var isSectionRefresh = false

    /** Loads a section's cards (a pathway of the journey) into [sections]. */
    fun loadSectionCards(numberOfCards: Int, journeyId: String, sectionId: String) =
        navigateToPathway(numberOfCards, journeyId, sectionId)

    /**
     * Fetches the journey detail on the IO dispatcher. On failure it keeps the previous card and
     * sets only error and errorMsg; on success it replaces the card and clears both errors.
     */
    fun loadJourney(journeyID: String, languageCode: String) {
        if (!this::journeyID.isInitialized) {
            this.journeyID = journeyID
        }
        // Inside this coroutine, journeyID means the parameter, which shadows the property; the
        // property is written only through this@SmartCardJourneyViewModel.
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            val result =
                smartCardDetailViewRepository.getDetailView(journeyID, languageCode = languageCode)
            if (result.status != ResultStatus.SUCCESS) {
                // This is a child coroutine, so loading may be cleared on the main thread after
                // the error state below has already been emitted.
                launch(Dispatchers.Main) {
                    setLoading(false)
                }
                smartCardState.emit(
                    smartCardState.value.copy(
                        error = result.error,
                        errorMsg = result.message
                    )
                )
                return@launch
            }
            val resultWrapper = result.data
            // Only when the response id differs from the requested one is the stored id replaced,
            // with the response id or an empty string if no data came back.
            if (journeyID != resultWrapper?.id) {
                this@SmartCardJourneyViewModel.journeyID = resultWrapper?.id ?: ""
            }
            smartCardState.emit(
                smartCardState.value.copy(
                    smartCard = resultWrapper?.getSmartCardModel(
                        userId = user.id,
                        portalString = user.portalString
                    ),
                    error = null,
                    errorMsg = null
                )
            )
            setLoading(false)

        }
    }

    companion object {
        /**
         * Chooses the card source in this order: the given section, then with refresh the first
         * section of the journey already in smartCard, otherwise the cards already in sections.
         * Each result is passed through updateLockedCards.
         */
        @JvmStatic
        fun loadSectionCards(
            viewModel: SmartCardJourneyViewModel,
            refresh: Boolean,
            section: JourneySection? = null
        ): List<SmartCardModel>? {
            if (refresh) {
                // Read before launching, so the updater uses the id that is current at call time,
                // even if loadJourney changes it later.
                val currentJourneyId = viewModel.journeyID
                // The return value does not wait for this update.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    SmartCardResumeUpdater(
                        viewModel,
                        currentJourneyId
                    )()
                }
            }
            if (section != null) {
                // Null cards are dropped before mapping, and a section without packCards yields an
                // empty list.
                return section.packCards?.filterNotNull()?.let {
                    CardsMappingUtil().mapToSmartCardList(
                        it,
                        true
                    ).let { list ->
                        list.updateLockedCards()
                    }
                } ?: emptyList()
            }
            if (refresh) {
                // Uses the journey already loaded and does no new fetch; if there is no card, no
                // section or no cards, the result is empty.
                return (viewModel.smartCard.value.smartCard?.journeySectionList?.firstOrNull()?.packCards?.filterNotNull())?.let {
                    CardsMappingUtil().mapToSmartCardList(
                        it,
                        true
                    ).let { list ->
                        list.updateLockedCards()
                    }
                } ?: emptyList()
            }
            // Starts no load and returns whatever the last pathway load left in sections.
            return viewModel.sections.value.journeySectionCardList.updateLockedCards()
        }
    }

    /**
     * Returns at once; the cards arrive later through the loader, which runs on the IO dispatcher.
     */
    fun navigateToPathway(totalItems: Int, journeyId: String, pathwayId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            JourneyPathwayLoader(this@SmartCardJourneyViewModel, journeyId, pathwayId, totalItems)()
        }
    }
}
