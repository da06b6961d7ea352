/*
 * Runs the question pages of one assessment attempt, one section at a time. Each new
 * currentSectionIndex loads that section through the sections repository. The resulting state
 * drives two fetches: questionsState gets the question bodies and sectionState gets the stored
 * answers. Both are merged by question id into questionResponseMap, and questionPairs builds the
 * visible page from that map and currentQuestionIndex, updating the previous/next flags and
 * isLoading as it goes. assessment, attempt and attemptId must hold values before a section loads,
 * because they are read with non-null assertions.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.zalnovik.learning.models.Attempt
import com.zalnovik.learning.models.GetQuestionsByIdResponse
import com.zalnovik.learning.models.LearningAssessment
import com.zalnovik.learning.models.LearningAssessmentData
import com.zalnovik.learning.models.LearningAssessmentResponseState
import com.zalnovik.learning.models.LearningAssessmentResponseState.AssessmentCurrentSectionResponseState
import com.zalnovik.learning.models.LearningAssessmentResponseState.AssessmentQuestionResponseState
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IAssessmentAttemptsRepository
import com.zalnovik.learning.repositories.IAssessmentQuestionResponseRepository
import com.zalnovik.learning.repositories.IAssessmentQuestionsRepository
import com.zalnovik.learning.repositories.IAssessmentSectionsRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class AssessmentQuestionsViewModel @Inject
constructor(
    private val assessmentSectionsRepository: IAssessmentSectionsRepository,
    private val assessmentQuestionsRepository: IAssessmentQuestionsRepository,
    private val assessmentQuestionResponseRepository: IAssessmentQuestionResponseRepository,
    val assessmentAttemptsRepository: IAssessmentAttemptsRepository,
    private val trainingIdListRepository: ITrainingIdListRepository,
    private val user: User,
    private val coroutineUtils: CoroutineScopeFactory,
    private val systemMessageUtil: DialogLauncher) : ViewModel() {
    // When isAttemptIdOverridden is true, sectionState reads answers under localAttemptId, falling
    // back to the attempt's id. When isSingleQuestionMode is true and attemptId is set, every
    // successful response posts showCompletion.
    var isAttemptIdOverridden: Boolean = false
    var isSingleQuestionMode: Boolean = false

    var currentSectionQuestions: MutableLiveData<List<GetQuestionsByIdResponse>> = MutableLiveData()

    var currentSectionId: String = ""

    val assessment = MutableLiveData<LearningAssessment>()
    val attemptId = MutableLiveData<String>()
    val localAttemptId = MutableLiveData<String>()

    val attempt = MutableLiveData<Attempt>()
    val currentQuestionIndex = MutableLiveData(0)
    val currentSectionIndex = MutableLiveData(0)
    val hasPreviousQuestion = MutableLiveData(false)
    val hasNextQuestion = MutableLiveData(false)
    // Chooses the question index set once a section loads: BACKWARD_DIRECTION (-1) derives it from
    // the attempt's saved pageIndex, 2 keeps the current index, and RESET_DIRECTION (0) jumps to
    // the section's last question.
    var lastNavigationDirection: Int = BACKWARD_DIRECTION

    val attemptUpdates = MutableLiveData<Attempt>()
    val isLoading = MutableLiveData<Boolean>()
    val showCompletion = MutableLiveData<Boolean>()
    val showOfflineError = MutableLiveData<Boolean>()

    // Runs once for each section index. An index outside the attempt's sections emits Empty when
    // the attempt has no sections and End otherwise, without calling the repository.
    val currentSectionResponseState = currentSectionIndex.switchMap { sectionIndex ->
        liveData<AssessmentCurrentSectionResponseState> {
            val list = attempt.getValue()?.sections ?: listOf()
            if (!isIndexInRange(attempt.value?.sections, sectionIndex)) {
                if (list.isEmpty()) {
                    emit(AssessmentCurrentSectionResponseState.Empty)
                } else {
                    emit(AssessmentCurrentSectionResponseState.End)
                }
                return@liveData
            }
            currentSectionId = attempt.value?.sections?.get(sectionIndex!!)?.id ?: ""

            // The clear mutates the map in place and notifies no observer, so questionPairs is
            // emptied directly to blank the page until the new section's questions and answers
            // arrive.
            questionResponseMap.value?.clear()
            questionPairs.setValue(listOf())

            currentSectionQuestions.setValue(listOf())
            // The emitted state feeds questionsState and sectionState. assessment.value!! throws
            // if no assessment was set.
            emit(assessmentSectionsRepository.fetchAssessmentSectionById(assessment.value!!.id,
                currentSectionId,
                sectionIndex!!))

            currentSectionQuestions.setValue(attempt.value?.sections
                ?.get(sectionIndex!!)?.questions)
            currentSectionId = list[sectionIndex!!].id


            // The loop walks the sections from the first one, so the result is pageIndex's offset
            // within the section that contains it. For example, with section sizes [3, 4] and
            // pageIndex 5, the running total 3 is not above 5, but 7 is, giving |7 - 5 - 4| = 2. A
            // pageIndex beyond all questions leaves 0.
            var questionIndex = 0
            if (lastNavigationDirection == BACKWARD_DIRECTION && attempt.value != null) {
                val pageIndex: Int = attempt.value!!.pageIndex
                var questionIndexLocal = 0
                for (sectionIndex in 0..attempt.value?.sections!!.size - 1) {
                    questionIndexLocal += attempt.value?.sections!![sectionIndex].questions.size
                    if (questionIndexLocal > pageIndex) {
                        questionIndex = Math.abs(questionIndexLocal - pageIndex
                                - attempt.value?.sections!![sectionIndex].questions.size)
                        break
                    }
                }
            } else if (lastNavigationDirection == 2) {
                // keep the current question index
                questionIndex = currentQuestionIndex.value ?: 0
            } else if (lastNavigationDirection == RESET_DIRECTION) {
                // Picks the last question of the current section, so four questions give index 3;
                // a section with null questions gives 0.
                questionIndex = if (attempt.value?.sections?.get(currentSectionIndex.value
                        ?: 0)?.questions != null) attempt.value?.sections?.get(currentSectionIndex.value
                        ?: 0)?.questions!!.size - 1
                else 0
            }
            // Setting the index makes questionPairs rebuild the page.
            currentQuestionIndex.setValue(questionIndex)
        }
    } as MutableLiveData<AssessmentCurrentSectionResponseState>

    // Only a NextSection state fetches questions, by that section's question ids. Offline raises
    // showOfflineError and emits nothing, and the other states emit nothing, so
    // questionResponseMap keeps what it holds.
    var questionsState: LiveData<Result<List<GetQuestionsByIdResponse>>> =
        currentSectionResponseState.switchMap { state ->
            liveData<Result<List<GetQuestionsByIdResponse>>> {
                if (state is AssessmentCurrentSectionResponseState.NextSection) {
                    val qids = state.section.questionIds
                    emit(assessmentQuestionsRepository.fetchQuestions(qids))
                } else if (state is AssessmentCurrentSectionResponseState.Offline) {
                    showOfflineError.postValue(true)
                }
            }
        }

    // Answers are read for the section's question ids under attemptId and the chosen answer id.
    // attemptId.value!! throws if no attempt id was set.
    var sectionState: LiveData<Map<String, AssessmentQuestionResponseState>> =
        currentSectionResponseState.switchMap { state ->
            liveData<Map<String, AssessmentQuestionResponseState>> {
                if (state is AssessmentCurrentSectionResponseState.NextSection) {
                    val section = state.section

                    val qIds = section.questionIds
                    val thisAttemptId = attemptId.value!!
                    val answerId = if (isAttemptIdOverridden) localAttemptId.value ?: attempt.value?.id!! else attempt.value?.id!!
                    val responseState = assessmentQuestionResponseRepository.getQuestionResponse(
                        thisAttemptId,
                        answerId,
                        qIds
                    )
                    // The repository answers one state for all the section's questions; the map holds one state per
                    // question (a Success with that question's response), as questionResponseMap reads it.
                    emit(if (responseState is AssessmentQuestionResponseState.Success)
                        responseState.questionResponse.mapValues { AssessmentQuestionResponseState.Success(mapOf(it.toPair())) }
                    else qIds.associateWith { responseState })

                } else if (state is AssessmentCurrentSectionResponseState.Offline) {
                    showOfflineError.postValue(true)
                }
            }
        }

    /**
     * map of questionResponses. Question(key): pair<GetQuestionsByIdResponse, GetQuestionResponse>
     */
    val questionResponseMap: MediatorLiveData<MutableMap<String,
        Pair<GetQuestionsByIdResponse?, LearningAssessmentData.GetQuestionResponse?>>> =
        MediatorLiveData<MutableMap<String, Pair<GetQuestionsByIdResponse?, LearningAssessmentData.GetQuestionResponse?>>>().apply {
            // New questions are merged into this map while keeping any response already paired
            // with the same question id. It is the map's value from the start: responses that come in before the
            // questions are stored in it too (onQuestionResponse writes into the value).
            val responses = LinkedHashMap<String, Pair<GetQuestionsByIdResponse?, LearningAssessmentData.GetQuestionResponse?>>()
            // The same LinkedHashMap instance stays the value throughout. Every source and
            // onQuestionResponse writes into it, and insertion order is the order of questions on
            // the page.
            value = responses
            // questions of the section, keeping any response already stored
            addSource(questionsState) { result ->
                result.getOrNull()?.forEach { question ->
                    responses[question.id] = Pair(question, responses[question.id]?.second)
                }
                // Reassigning the same instance still notifies observers, because setValue
                // dispatches whether or not the value changed.
                value = responses
            }
            // responses of the section, one state per question
            addSource(sectionState) { responseStates ->
                responseStates.forEach { (questionId, responseState) ->
                    onQuestionResponse(questionId, responseState)
                }
            }
        }

    /** Questions of the current page, paired with their responses (null while a question has none). */
    val questionPairs: MediatorLiveData<List<Pair<GetQuestionsByIdResponse, LearningAssessmentData.GetQuestionResponse?>>> =
        MediatorLiveData<List<Pair<GetQuestionsByIdResponse, LearningAssessmentData.GetQuestionResponse?>>>().apply {
            // An index change rebuilds the page only once the map has a value. A map change
            // rebuilds it with the current index, or 0.
            addSource(currentQuestionIndex) { index ->
                questionResponseMap.value?.let { value = buildCurrentQuestions(index, it) }
            }
            addSource(questionResponseMap) { responses ->
                value = buildCurrentQuestions(currentQuestionIndex.value ?: 0, responses)
            }
        }


    // The key passed in is a question id, as both sectionState and saveAssessmentResponse pass
    // question ids. A Success takes only the first response in its map and keeps the question
    // already paired under that id. Every branch, including InProgress, ends by clearing
    // isLoading.
    fun onQuestionResponse(
        sectionId: String,
        questionResponseState: LearningAssessmentResponseState.AssessmentQuestionResponseState) {
        when (questionResponseState) {
            is LearningAssessmentResponseState.AssessmentQuestionResponseState.Success -> {
                val response: LearningAssessmentData.GetQuestionResponse = questionResponseState.questionResponse.values.first()
                val oldMap = questionResponseMap.getValue() as MutableMap<String,
                    Pair<GetQuestionsByIdResponse?, LearningAssessmentData.GetQuestionResponse?>>
                val oldPair = oldMap[sectionId]
                oldMap[sectionId] = Pair(oldPair?.first, response)
                // postValue delivers on the main thread later, so several responses posted in a
                // row may reach observers as one update of the same map.
                questionResponseMap.postValue(oldMap)
                if (isSingleQuestionMode && attemptId.value != null) {
                    showCompletion.postValue(true)
                }
            }
            is LearningAssessmentResponseState.AssessmentQuestionResponseState.Offline,
            is LearningAssessmentResponseState.AssessmentQuestionResponseState.Failure -> showOfflineError.postValue(true)
            AssessmentQuestionResponseState.InProgress -> {
            }
        }
        isLoading.postValue(false)
    }

    /**
     * Stores a question's answer in the attempt (registration [registrationId], attempt [attemptId]) and puts the
     * stored response into the section's map, as AssessmentAnswerClickListener calls it.
     */
    suspend fun saveAssessmentResponse(
        registrationId: String,
        attemptId: String,
        questionResponse: LearningAssessmentData.GetQuestionResponse,
        question: GetQuestionsByIdResponse) {
        onQuestionResponse(question.id,
            assessmentQuestionResponseRepository.updateQuestionResponse(registrationId, attemptId, questionResponse))
    }

    // Does nothing until both attemptId and attempt are set. The local attempt gets the new
    // pageIndex at once, and the repository write is launched in a scope from createDefaultScope
    // without being awaited.
    fun updatePageIndex(index: Int) {
        val attemptIdValue = attemptId.value
        if (attemptIdValue == null) {
            return
        }
        attempt.setValue(attempt.getValue()?.copy(pageIndex = index))
        val attemptValue = attempt.value
        if (attemptValue == null) {
            return
        }
        coroutineUtils.createDefaultScope().launch {
            assessmentAttemptsRepository.updateAttemptPageIndex(attemptIdValue,
                attemptValue)
        }
    }

    /**
     * Updates hasNextQuestion and hasPreviousQuestion and returns the questions to show.
     *
     * @param currentQuestionIndex index of the current question within the section
     * @param questionResponseMap questions of the section with their responses
     * @return all questions of the section, or only the current one in one-question-per-page mode
     */
    fun buildCurrentQuestions(
        currentQuestionIndex: Int,
        questionResponseMap: MutableMap<String,
            Pair<GetQuestionsByIdResponse?, LearningAssessmentData.GetQuestionResponse?>>):
        List<Pair<GetQuestionsByIdResponse, LearningAssessmentData.GetQuestionResponse?>> {
        var currentQuestions: List<Pair<GetQuestionsByIdResponse, LearningAssessmentData.GetQuestionResponse?>>
        // Flags are set synchronously, so this must run on the main thread, as it does from
        // questionPairs' sources.
        hasNextQuestion.setValue( hasNextQuestion())

        // In one-question-per-page mode with a valid section, "previous" means an earlier question
        // in this section or an earlier section. Otherwise it means an earlier section exists.
        // Section 0 at question 0 therefore gives false.
        hasPreviousQuestion.setValue(
            if (isShowingOneQuestionPerPage() && isIndexInRange(attempt.value?.sections,
                    currentSectionIndex.value)) {
                singlePageHasPrev()
            } else {
                isIndexInRange(attempt.value?.sections, currentSectionIndex.value?.minus(1))
            })
        // A response that came in before its question waits for it; a question without an answer yet is shown.
        currentQuestions = questionResponseMap.values.mapNotNull { (question, response) -> question?.let { Pair(it, response) } }
        // In this mode only the pair at currentQuestionIndex is shown: index 2 of five questions
        // gives that one pair, and an out-of-range index gives an empty page.
        if (isShowingOneQuestionPerPage()) {
            currentQuestions =
                if (currentQuestions.isNotEmpty() && AssessmentQuestionsViewModel.isIndexInRange(currentQuestions,
                        currentQuestionIndex)) {
                    listOf(currentQuestions[currentQuestionIndex])
                } else {
                    emptyList()
                }
        }
        // Showing all questions, loading ends only when the page has as many questions as the
        // attempt lists for the section; four listed and three arrived keeps it loading. An
        // out-of-range section index makes get throw, and that exception is caught and printed.
        if (!isShowingOneQuestionPerPage()) {


            //check if all the questions are loaded and if yes, update the loading state
            Timber.tag("TEMPORARY")
            Timber.v("currentSectionIndex = " + currentSectionIndex.value)
            try {
                val questionsList = attempt.getValue()?.sections?.get(currentSectionIndex.value ?: 0)?.questions
                if (questionsList != null && questionsList.size == currentQuestions.size) {
                    isLoading.postValue(false)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            isLoading.postValue(false)
        }
        return currentQuestions
    }

    // Outside one-per-page mode, or with an invalid section index, "next" means a following
    // section exists. For example, with two sections at index 1, the result is false.
    fun hasNextQuestion(): Boolean {
        return if (!isShowingOneQuestionPerPage() || !isIndexInRange(attempt.value?.sections,
                currentSectionIndex.value)) {
            isIndexInRange(attempt.value?.sections,
                currentSectionIndex.value?.plus(1))
        } else {
            singlePageHasNext()
        }
    }

    // Callers reach this only after checking that the section index is in range, so the get on
    // sections does not throw here. It is true when a following question exists in this section or
    // a following section exists.
    private fun singlePageHasNext(): Boolean {
        val sectionIndex = if (currentSectionIndex.value != null) currentSectionIndex.value ?: 0 else 0
        return if (isIndexInRange(attempt.value?.sections?.get(sectionIndex)?.questions, currentQuestionIndex.value?.plus(1))) {
            true
        } else {
            isIndexInRange(attempt.value?.sections, sectionIndex + 1)
        }
    }

    // The mirror of singlePageHasNext, looking one question or one section back. It is reached
    // only with a valid section index.
    private fun singlePageHasPrev(): Boolean {
        val sectionIndex = if (currentSectionIndex.value != null) currentSectionIndex.value ?: 0 else 0
        return if (isIndexInRange(attempt.value?.sections?.get(sectionIndex)?.questions, currentQuestionIndex.value?.minus(1))) {
            true
        } else {
            isIndexInRange(attempt.value?.sections, sectionIndex - 1)
        }
    }

    // False while no assessment has been set.
    fun isShowingOneQuestionPerPage(): Boolean =
        assessment.value?.showOneQuestionPerPage == true

    companion object {

        private const val BACKWARD_DIRECTION = -1
        private const val RESET_DIRECTION = 0

        /**
         * Check if the given index exists within the bounds of the list.
         *
         * @param list the list to check against. Can be null or empty
         * @param index the index to check
         * @return true if the index exists, false otherwise
         */
        fun isIndexInRange(list: List<*>?, index: Int?): Boolean {
            // A list of size 3 accepts indexes 0 to 2; index 3, a negative index, or a null list
            // or index all give false.
            return list != null && index != null && index >= 0 && list.size > index
        }
    }
}
