/*
 * Backs a skills dashboard and its rating screen by turning repository flows into state flows for
 * the UI. At start-up one coroutine collects, in order, the user's skills profile, proficiencies,
 * proficiency levels, predicted proficiencies, localization and two lists of rating actions, each
 * into its own MutableStateFlow. uiState combines five of those flows and, once all are present,
 * recomputes the counts and sorted lists held in the per-section states, so those states change
 * only while uiState has a subscriber. User actions launch coroutines in viewModelScope that call
 * the repository or hand the work to helper job objects, and report progress through
 * developActionState or pageState. The lookup helpers read the current values of these flows
 * synchronously.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.SelectionModel
import com.zalnovik.learning.models.skills.CriticalSkillsGQL
import com.zalnovik.learning.models.skills.GetRatingActionGQL
import com.zalnovik.learning.models.skills.ProficiencyLevelGQL
import com.zalnovik.learning.models.skills.SkillGQL
import com.zalnovik.learning.models.skills.SkillsLocalization
import com.zalnovik.learning.models.skills.SuggestedSkillGQL
import com.zalnovik.learning.models.skills.UserCapabilityProgressGQL
import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL
import com.zalnovik.learning.models.skills.UserSkillsPredictedProficiencyGQL
import com.zalnovik.learning.models.skills.UserSkillsProfileGQL
import com.zalnovik.learning.repositories.ISkillsRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.TextFormatUtils.toTitleCaseForLocale
import androidx.lifecycle.ViewModel

/**
 * All dependencies are injected. repository supplies every flow collected here, and user supplies
 * the id sent with ratings and the permission flags read by the derived states.
 */
class SkillsDashboardViewModel @Inject constructor(
    val repository: ISkillsRepository,
    val user: User,
    private val networkConnectivityLiveData: NetworkConnectivityLiveData,
    val appAnalytics: AppAnalytics
): ViewModel()
{
    var isInitialized: Boolean = false

    /**
     * Each comparator here orders by name after lowercase(), which Kotlin applies with the
     * invariant locale. Because sortedWith is stable, two names that differ only in case keep the
     * order the repository gave them.
     */
    class SkillToDevelopSortComparator: Comparator<UserSkillToDevelopGQL> {
        override fun compare(a: UserSkillToDevelopGQL, b: UserSkillToDevelopGQL): Int =
            compareValues(a.name.lowercase(), b.name.lowercase())
    }

    class SkillToDevelopNameComparator: Comparator<UserSkillToDevelopGQL> {
        override fun compare(a: UserSkillToDevelopGQL, b: UserSkillToDevelopGQL): Int =
            compareValues(a.name.lowercase(), b.name.lowercase())
    }

    class SuggestedSkillNameComparator: Comparator<SuggestedSkillGQL> {
        override fun compare(a: SuggestedSkillGQL, b: SuggestedSkillGQL): Int =
            compareValues(a.name.lowercase(), b.name.lowercase())
    }

    class DeclaredSkillNameComparator: Comparator<SkillGQL> {
        override fun compare(a: SkillGQL, b: SkillGQL): Int =
            compareValues(a.name.lowercase(), b.name.lowercase())
    }

    class IgnoredSkillNameComparator: Comparator<SkillGQL> {
        override fun compare(a: SkillGQL, b: SkillGQL): Int =
            compareValues(a.name.lowercase(), b.name.lowercase())
    }

    class SkillToDevelopListComparator: Comparator<UserSkillToDevelopGQL> {
        override fun compare(a: UserSkillToDevelopGQL, b: UserSkillToDevelopGQL): Int =
            compareValues(a.name.lowercase(), b.name.lowercase())
    }


    val progressState = MutableStateFlow(ProgressUiState())

    val pageState = MutableStateFlow(SkillsPageState())

    /**
     * These states start as null, meaning not loaded yet. uiState keeps reporting loading until
     * profile, critical skills, predicted proficiencies and localization are all non-null.
     */
    val userSkillsProfileState = MutableStateFlow<UserSkillsProfileGQL?>(null)
    /**
     * This is the same MutableStateFlow object under a second name, so a write through either name
     * reaches uiState.
     */
    val profileFlow = userSkillsProfileState

    val criticalSkillsState = MutableStateFlow<List<CriticalSkillsGQL>?>(null)
    val criticalSkillsFlow = criticalSkillsState

    val proficiencyLevelsState = MutableStateFlow<List<ProficiencyLevelGQL>?>(null)
    val proficiencyLevelsFlow = proficiencyLevelsState

    val predictedProficienciesState = MutableStateFlow<List<UserSkillsPredictedProficiencyGQL>?>(null)
    val predictedProficienciesFlow = predictedProficienciesState

    val localizationState = MutableStateFlow<SkillsLocalization?>(null)
    /**
     * Only collectLocalization sets this, and only to true, on an error. uiState turns that into
     * its error state.
     */
    val isLoading = MutableStateFlow(false)

    // critical skill state
    val criticalCountsState = MutableStateFlow(CriticalSkillsCounts())

    // predicted skills state
    val predictedCountsState = MutableStateFlow(PredictedCountsState())

    // skills to develop state
    val skillsToDevelopState = MutableStateFlow(DevelopingSkillsUiState())

    // declared skills state
    val declaredSkillsState = MutableStateFlow(DeclaredSkillsUiState())

    // suggested skills states
    val suggestedSkillsState = MutableStateFlow(SuggestedSkillsUiState())

    /**
     * Each list stays null until its first successful fetch. Loading and error results leave the
     * previous value in place.
     */
    val declaredRatings = MutableStateFlow<List<GetRatingActionGQL>?>(null)
    val developRatings = MutableStateFlow<List<GetRatingActionGQL>?>(null)
    val developActionState = MutableStateFlow( SkillActionUiState())
    val ratingTemplateState = MutableStateFlow( RatingTemplateState())

    // submission state data
    val isSaving = MutableStateFlow(false)

    /**
     * This is true when the user's skills permissions allow editing, or when at least one declared
     * rating action exists. It is also false while nothing collects it, because WhileSubscribed
     * starts the mapping only on demand.
     */
    val hasEditableDeclared = declaredRatings.map { user.skillsPermissions.target?.canEdit == true || !it.isNullOrEmpty() }.stateIn(
        this.viewModelScope,
        WhileSubscribed(),
        false
    )
    val hasEditableDevelop = developRatings.map { user.skillsPermissions.target?.canEdit == true || !it.isNullOrEmpty() }.stateIn(
        this.viewModelScope,
        WhileSubscribed(),
        false
    )

    /**
     * Null and empty lists both give false. For example, null gives false, [] gives false and one
     * action gives true.
     */
    val hasDeclaredRatings = declaredRatings.map { !it.isNullOrEmpty() }.stateIn(
        this.viewModelScope,
        WhileSubscribed(),
        false
    )
    val hasDevelopRatings = developRatings.map { !it.isNullOrEmpty() }.stateIn(
        this.viewModelScope,
        WhileSubscribed(),
        false
    )

    /**
     * The five sources are combined, so the block reruns whenever any one of them emits. Its
     * branches also push derived values into the section states as a side effect.
     */
    val uiState = combine(profileFlow, criticalSkillsFlow, predictedProficienciesFlow, localizationState, isLoading)
    { profile, criticalSkills, proficiencies, localization, isLoading ->
    when
    {
        // This branch is checked first, so an error from localization wins even when other data is
        // still missing. The result carries hasError = true with isLoading = false.
        isLoading -> DashboardUiState(isLoading = false, hasError = true)

        // If we don't have all the data, then we aren't done
        profile == null || criticalSkills == null || proficiencies == null || localization == null -> {

            Timber.v("SkillsDashboardViewModel uiState: loading")
            DashboardUiState(isLoading = true)

        }
        else -> {

            // Each progress value is counted into one bucket. For example, progresses
            // [BelowTarget, TargetMet, TargetMet] give below 1, above 0 and target 2.
            criticalCountsState.update {
                CriticalSkillsCounts(
                    below = criticalSkills.count { it.progress == UserCapabilityProgressGQL.BelowTarget },
                    above = criticalSkills.count { it.progress == UserCapabilityProgressGQL.AboveTarget },
                    target = criticalSkills.count { it.progress == UserCapabilityProgressGQL.TargetMet },
                    initialized = true
                )
            }

            predictedCountsState.update {
                PredictedCountsState(
                    proficienciesCount = proficiencies.count {
                        // A proficiency is counted only if it has a non-null, non-zero score and a
                        // non-empty level. For example, entries (null), (0.0), (2.5 with level
                        // ""), and (3.0 with level "x") count as 1.
                        it.proficiencyScore != null && it.proficiencyScore != 0.0 && it.proficiencyLevel.isNullOrEmpty() == false
                    },
                    initialized = true
                )
            }

            // The aspirational-proficiency permission falls back to false when the user has no
            // skills-permission target. A null skillsToDevelop stays null rather than becoming an
            // empty list.
            skillsToDevelopState.update {

                DevelopingSkillsUiState(
                    profile.skillsToDevelop?.sortedWith(SkillToDevelopSortComparator()),
                    proficiencies,
                    criticalSkills,
                    user.skillsPermissions.target?.canSetAspirationalProficiency ?: false
                )
            }

            // The declared section also receives the skills to develop, sorted by name, so it can
            // show them alongside the declared skills.
            declaredSkillsState.update {
                DeclaredSkillsUiState(
                    profile.declaredSkills?.sortedWith(DeclaredSkillNameComparator()),
                    profile.skillsToDevelop?.sortedWith(SkillToDevelopNameComparator()),
                    proficiencies
                )
            }

            // The suggested, ignored and developing lists are each sorted by name. The flag for
            // the not-developing section defaults to false when the permission target is absent.
            suggestedSkillsState.update {
                SuggestedSkillsUiState(
                        profile.suggestedSkills?.sortedWith(SuggestedSkillNameComparator()),
                        profile.toIgnoreSkills?.sortedWith(IgnoredSkillNameComparator()),
                        profile.skillsToDevelop?.sortedWith(SkillToDevelopListComparator()),
                        user.skillsPermissions.target?.canViewSkillsNotDevelopingSection ?: false
                    )
            }

            // hasData is true only when at least one critical skill exists. With a loaded but
            // empty list the dashboard has no data, yet it is no longer loading.
            DashboardUiState(hasData = criticalSkills.any(), isLoading = false, localization = localization)
        }
    } }.stateIn(this.viewModelScope, SharingStarted.WhileSubscribed(), DashboardUiState(isLoading = true) )

    init {

        Timber.v("SkillsDashboardViewModel init")

        // The calls run one after another in a single coroutine. Each collectLatest returns only
        // when its repository flow completes, so a later collector starts only after the earlier
        // flow has finished.
        viewModelScope.launch {
            collectUserProfile()
            collectUserProficiencies()
            collectProficiencyLevels()
            collectPredictedProficiencies()
            collectLocalization()
            collectSkillsToDevelopRatings()
            collectDeclaredRatings()
        }
    }

    suspend fun collectUserProficiencies() {
        // A new ViewEventCollector is built for every emission and handed that result.
        // collectLatest cancels the previous handler if a newer result arrives first.
        repository.getUserSkillsProficiencies().collectLatest { ViewEventCollector(this).collect(it) }
    }

    suspend fun collectUserProfile() {
        repository.getUserSkillsProfile().collectLatest(SkillsProfileUpdater(this) )
    }

    suspend fun collectDeclaredRatings() {
        // Only successful results are stored. Loading and errors leave declaredRatings, and
        // therefore hasDeclaredRatings, unchanged.
        repository.fetchRatingActions("skillsDeclared").collectLatest { if (it is ApiLoadResult.Success) declaredRatings.update { _ -> it.data } }
    }

    suspend fun collectSkillsToDevelopRatings() {
        repository.fetchRatingActions("skillsToDevelop")
            .collectLatest { SkillsStateCollector(this).invoke(it) }
    }

    suspend fun collectProficiencyLevels() {
        // The collector object is passed directly as the FlowCollector and receives this view
        // model, through which it is expected to write proficiencyLevelsState.
        repository.getProficiencyLevelModule().collectLatest(StateUpdateCollector(this))
    }

    suspend fun collectLocalization() {
        // Success stores the localization table and an error raises the isLoading flag. Loading is
        // ignored, so the previous table, if any, stays in use.
        repository.fetchSkillsLocalization().collectLatest {
            when (it) {
                is ApiLoadResult.Success -> localizationState.update { _ -> it.data }
                is ApiLoadResult.ApiResultError -> isLoading.update { true }
                ApiLoadResult.Loading -> {}
            }
        }
    }

    suspend fun collectPredictedProficiencies() {
        repository.getUserSkillsPredictedProficiency().collectLatest { UserSkillsProficiencyCollector(this).collect(it) }
    }

    fun addSkillsToDeveloping(skillIds: List<String>) {
        // Each call launches its own coroutine, so rapid repeated taps run separate requests that
        // all write to developActionState.
        viewModelScope.launch {

            repository.addSkillToDeveloping(skillIds).collectLatest {

                when(it) {
                    is ApiLoadResult.ApiResultError -> {
                        // The action state is updated with copy, so any other fields of the
                        // previous state survive. Only the four flags and type change.
                        developActionState.update { old -> old.copy(isLoading = false, isComplete = false, hasError = true, type = RecommendationAction.ADD_OR_MOVE_TO_DEVELOP) }
                    }

                    ApiLoadResult.Loading -> {
                        developActionState.update { old -> old.copy(isLoading = true, isComplete = false, hasError = false, type = RecommendationAction.ADD_OR_MOVE_TO_DEVELOP) }
                    }

                    is ApiLoadResult.Success -> {
                        // The four skill lists in the current profile are replaced with the
                        // response's lists. If no profile has loaded yet, old is null and the
                        // state stays null.
                        userSkillsProfileState.update { old ->

                            old?.copy(
                                declaredSkills = it.data.declaredSkills,
                                toIgnoreSkills = it.data.toIgnoreSkills,
                                skillsToDevelop = it.data.skillsToDevelop,
                                suggestedSkills = it.data.suggestedSkills
                            )
                        }

                        // fetch the user's skill proficiencies again after we add new skills to develop
                        this@SkillsDashboardViewModel.collectUserProficiencies()

                        // fetch the predicted proficiencies again after we add new skills to develop
                        this@SkillsDashboardViewModel.collectPredictedProficiencies()

                        // The completion flag is set only after both refetches above have
                        // returned, because each refetch suspends until its flow completes.
                        developActionState.update { old -> old.copy(isLoading = false, isComplete = true, hasError = false, type = RecommendationAction.ADD_OR_MOVE_TO_DEVELOP) }
                    }
                }

            }
        }
    }

    fun addSkillsToDeclared(skillIds: List<String>) {
        // The whole add, including its state reporting through getStateWithProgressVisibility,
        // runs inside AddSkillToDeclaredJob.
        viewModelScope.launch { AddSkillToDeclaredJob(this@SkillsDashboardViewModel, skillIds).run() }
    }

    /**
     * listOfNotNull turns a null id into an empty list, which is still passed on to removeSkills.
     */
    fun removeSkill(skill: SkillGQL) = removeSkills(listOfNotNull(skill.id))

    /** Removes the declared skills with these ids (the declared card's confirmation runs it through SkillRemovalAction). */
    fun removeSkills(skillIds: List<String>) {
        viewModelScope.launch { SkillRemovalCoroutine(this@SkillsDashboardViewModel, skillIds)() }
    }

    fun removeDevelopingSkill(skill: UserSkillToDevelopGQL) {
        // Skills to develop are removed by capabilityId, not id. The removal object is passed as
        // the launch block itself, so it runs with the coroutine scope as its receiver.
        viewModelScope.launch(block = DevelopingSkillRemovalCoroutine(this, listOfNotNull(skill.capabilityId)))
    }

    fun removeSuggestedSkill(skill: SuggestedSkillGQL) {
        // Suggested skills are removed by their id, with a null id giving an empty list as above.
        viewModelScope.launch { SuggestedSkillRemover(this@SkillsDashboardViewModel, listOfNotNull(skill.id)).remove() }
    }

    fun hideSuggestedSkill(skill: SuggestedSkillGQL) {
        viewModelScope.launch { HideSkillsAction(this@SkillsDashboardViewModel, listOfNotNull(skill.id))() }
    }

    fun removeExcludedSkill(skill: SkillGQL) {
        viewModelScope.launch { RemoveExcludedSkillsCoroutine(this@SkillsDashboardViewModel, listOfNotNull(skill.id))() }
    }

    /** The skill action's state as HideSkillsAction reports it: loading, the answer received, or the error. */
    fun updateDevelopActionTypes(
        isLoading: Boolean = false,
        responseReceived: Boolean = false,
        hasError: Boolean = false,
        recommendAction: RecommendationAction
    ) {
        // The new state is derived from the current one through newConfig, and it is written
        // atomically by MutableStateFlow.update.
        developActionState.update { it.newConfig(isLoading, responseReceived, hasError, recommendAction) }
    }

    /** The skill action's state with its progress, as AddSkillToDeclaredJob sets it. */
    fun getStateWithProgressVisibility(
        state: SkillActionUiState,
        isLoading: Boolean,
        isSuccessful: Boolean,
        isFailed: Boolean,
        action: RecommendationAction
    ) = state.newConfig(isLoading, isSuccessful, isFailed, action)

    /**
     * A suggestion's actions sheet: develop it, add it to the declared skills, hide it, or (after the
     * confirmation dialog that [showConfirmation] opens) remove it.
     */
    fun onSuggestedSkillAction(skill: SuggestedSkillGQL, action: RecommendationAction, showConfirmation: androidx.compose.runtime.MutableState<Boolean>) {
        // Only REMOVE avoids an immediate request. It just opens the confirmation dialog, and the
        // removal runs later from that dialog. SET_ASPIRATIONAL_PROFICIENCY does nothing on this
        // sheet.
        when (action) {
            RecommendationAction.ADD_OR_MOVE_TO_DEVELOP -> addSkillsToDeveloping(listOfNotNull(skill.id))
            RecommendationAction.ADD_OR_MOVE_TO_DECLARED -> addSkillsToDeclared(listOfNotNull(skill.id))
            RecommendationAction.HIDE_RECOMMENDATION -> hideSuggestedSkill(skill)
            RecommendationAction.REMOVE -> showConfirmation.value = true
            RecommendationAction.SET_ASPIRATIONAL_PROFICIENCY -> {}
        }
    }

    fun setAspirationalProficiency(skill: UserSkillToDevelopGQL, proficiency: Int) {
        viewModelScope.launch {
            // A skill without a capabilityId ends the coroutine before any request is made. Each
            // result replaces developActionState entirely instead of copying it.
            repository.setAspirationalProficiency(skill.capabilityId ?: return@launch, proficiency).collectLatest {
                when (it) {
                    is ApiLoadResult.ApiResultError -> developActionState.update { SkillActionUiState(hasError = true, type = RecommendationAction.SET_ASPIRATIONAL_PROFICIENCY) }
                    ApiLoadResult.Loading -> developActionState.update { SkillActionUiState(isLoading = true, type = RecommendationAction.SET_ASPIRATIONAL_PROFICIENCY) }
                    is ApiLoadResult.Success -> {
                        // The profile is reloaded so the new aspirational level appears.
                        // Completion is reported only after that collection returns.
                        collectUserProfile()
                        developActionState.update { SkillActionUiState(isComplete = true, type = RecommendationAction.SET_ASPIRATIONAL_PROFICIENCY) }
                    }
                }
            }
        }
    }

    /** The rating template of a skill's rating (RateSkillFragment), into ratingTemplateState. */
    fun loadRatingTemplates(templateId: String) {
        viewModelScope.launch { RatingTemplatesLoader(this@SkillsDashboardViewModel, templateId).load() }
    }

    /**
     * Saves and submits the user's rating of the skill with the template: per scale the score picked (the
     * screen's state, else the one kept in [progress]) and its comment; pageState tells the screen the result,
     * and isSaving has the skill details load the ratings again.
     */
    fun submit(
        args: RateSkillFragmentArgs,
        template: RatingTemplateState,
        progress: ProgressUiState,
        interestState: androidx.compose.runtime.MutableState<String>,
        proficiencyState: androidx.compose.runtime.MutableState<String>,
        enjoymentState: androidx.compose.runtime.MutableState<String>
    ) {
        val userId = user.id.toInt()
        viewModelScope.launch {
            // The loaded template's id is preferred, with args.templateId as the fallback. The
            // same user id is passed for both user arguments. Each score prefers the screen's
            // value and falls back to the stored one; for example, "" and "3" give 3, while "" and
            // null give null.
            repository.saveAndSubmitRatings(
                template.ratingTemplate?.templateId ?: args.templateId, userId, userId, args.skillId,
                proficiencyState.value.ifBlank { progress.proficiencyRating.orEmpty() }.toIntOrNull(), progress.proficiencyComment,
                interestState.value.ifBlank { progress.interestRating.orEmpty() }.toIntOrNull(), progress.interestComment,
                enjoymentState.value.ifBlank { progress.enjoymentRating.orEmpty() }.toIntOrNull(), progress.enjoymentComment
            ).collectLatest {
                when (it) {
                    is ApiLoadResult.ApiResultError -> pageState.update { SkillsPageState(hasError = true) }
                    ApiLoadResult.Loading -> pageState.update { SkillsPageState(isLoading = true) }
                    is ApiLoadResult.Success -> {
                        // isSaving is only ever set to true here. The success is reported to
                        // pageState after it.
                        isSaving.value = true
                        pageState.update { SkillsPageState(isSaved = true) }
                    }
                }
            }
        }
    }

    fun getLocalizedString(key: String): String {
        // This returns an empty string when the localization has not loaded or the key is absent.
        return this.localizationState.value?.data?.get(key) ?: ""
    }

    fun getSanitizedLocalizedString(key: String): String {
        val value = this.getLocalizedString(key)
        // An empty value is returned early without title-casing, and a null from
        // toTitleCaseForLocale also becomes an empty string.
        if(value.isEmpty()) { return "" }
        return value.toTitleCaseForLocale() ?: ""
    }

    fun getProficiencyLevelName(value: Int): String {
        // This takes the first level whose sequence equals value. The result is "-" when the
        // levels have not loaded or none matches.
        val name = this.proficiencyLevelsState.value?.firstOrNull { it.sequence == value }?.name
        return name ?: "-"
    }

    fun getRatingSelectionModel(dimensionKey: String): SelectionModel {

        val items = mutableListOf<SelectionModel.Item>()
        // Only the first scale with this dimensionKey is used. No match, or no template loaded,
        // gives an empty model.
        this.ratingTemplateState.value.ratingTemplate?.ratingScales?.firstOrNull { rsg -> rsg.dimensionKey == dimensionKey }
            ?.items?.forEach {
                if (it.score != null) {
                    items.add( SelectionModel.Item(it.score.toString(), it.scoreDisplay) )
                }
                else {
                    // An item without a score gets the id "-1" and keeps its display label. For
                    // example, scores 1 and null give ids "1" and "-1".
                    items.add( SelectionModel.Item(id = "-1", label = it.scoreDisplay )  )
                }

            }

        return SelectionModel(
            items
        )
    }

    fun findCriticalSkillWithProficiency(skillId: String): Pair<String, CriticalSkillsGQL>? {

        // find the critical skills matching the proficiency
        val cs = this.criticalSkillsFlow.value?.firstOrNull { it.id == skillId } ?: return null
        // The skill is matched by id, but its predicted proficiency is matched by capabilityId. A
        // missing or blank level shows as "-", while a missing skill makes the whole result null.
        val level = this.predictedProficienciesFlow.value?.firstOrNull { it.capabilityId == skillId }?.proficiencyLevel
        val text = level.takeUnless { it.isNullOrBlank() } ?: "-"
        return Pair(text, cs)
    }

    fun findDeclaredSkillWithProficiency(skillId: String): Pair<String, SkillGQL>? {

        // find the declared skill matching the proficiency
        val ds = this.userSkillsProfileState.value?.declaredSkills?.firstOrNull { it.id == skillId } ?: return null
        // The same id and capabilityId matching applies here, against the profile's declared
        // skills.
        val level = this.predictedProficienciesFlow.value?.firstOrNull { it.capabilityId == skillId }?.proficiencyLevel
        val text = level.takeUnless { it.isNullOrBlank() } ?: "-"
        return Pair(text, ds)
    }

    fun findSkillToDevelopWithProficiency(skillId: String): Pair<String, UserSkillToDevelopGQL>? {

        // find the skill to develop matching the proficiency
        val sd = this.userSkillsProfileState.value?.skillsToDevelop?.firstOrNull { it.id == skillId } ?: return null
        // The same matching applies here, against the profile's skills to develop.
        val level = this.predictedProficienciesFlow.value?.firstOrNull { it.capabilityId == skillId }?.proficiencyLevel
        val text = level.takeUnless { it.isNullOrBlank() } ?: "-"
        return Pair(text, sd)
    }

    fun getRelevanceText(integer: Int?): String {
        return when(integer) {
            // Values 1 to 5 each map to one localization key. Any other value, including null,
            // gives an empty string.
            1 -> this.getLocalizedString("EPM.TalentProfile.RelevanceText.CriticalSkills")
            2 -> this.getLocalizedString("EPM.TalentProfile.RelevanceText.Role")
            3 -> this.getLocalizedString("EPM.TalentProfile.RelevanceText.DeclaredSkills")
            4 -> this.getLocalizedString("EPM.TalentProfile.RelevanceText.Learning")
            5 -> this.getLocalizedString("EPM.TalentProfile.RelevanceText.Profile")
            else -> ""
        }
    }

    fun clearDevelopActionState() {
        // The state resets to the default SkillActionUiState, which clears the loading, complete
        // and error flags together with the action type.
        developActionState.update { SkillActionUiState() }
    }
}
