/*
 * Compose screens of the quiz player, all driven by an LxpQuizCardViewModel: QuizScreen reads the
 * view model's ui state and submit outcome as Compose state and picks between QuestionPage, for
 * the current question, and the summary with its Submit button. Taps on options, previous and next
 * go straight back to the view model, which owns the answers and the position. Submit passes
 * through one of two dialogs kept as local flags, then runs submitQuiz off the main thread. A
 * LaunchedEffect keyed on the outcome then closes the quiz or shows the error.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Content no wider than a phone's on a tablet (the decompiled ResponsiveLayoutKt stays out). */
fun Modifier.scaleForTablet(): Modifier = this.widthIn(max = 600.dp)

/**
 * The quiz player (in no file; written from QuizDetailScaffold's and QuizDetailScreenContent's calls): a question
 * with its options to pick, previous / next, then the summary (answered and unanswered, or in a review correct and
 * incorrect) with the submit.
 */
object QuizComposables {

    // The summary with Submit shows when the quiz is completed or has no questions, and the
    // current question otherwise. A translucent loading layer covers both while the submit outcome
    // is LOADING.
    @Composable
    fun QuizScreen(
        viewModel: LxpQuizCardViewModel,
        padding: PaddingValues,
        isCompleted: Boolean,
        onQuizDone: (CardAction) -> Unit,
        onNavigateToQuestionList: () -> Unit,
        snackbarHostState: SnackbarHostState,
    ) {
        val uiState by viewModel.uiState.collectAsState()
        // The submit outcome stays null until submitQuiz reports, then carries a status and, on
        // success, the card action.
        val result by viewModel.cardAction.collectAsState()
        // The scope belongs to this composition, so a submit launched from it is cancelled if the
        // screen leaves the composition.
        val scope = rememberCoroutineScope()
        // Both dialog flags are held with remember: they survive recomposition but start false
        // again when the activity is recreated.
        var incompleteDialog by remember { mutableStateOf(false) }
        var confirmDialog by remember { mutableStateOf(false) }
        // The string is read here because stringResource is composable and cannot be called inside
        // the effect's coroutine.
        val errorText = stringResource(R.string.login_something_went_wrong)

        // The LXP took the answers: the quiz closes with the action that opened it; a failure shows a snackbar.
        LaunchedEffect(result) {
            // A null outcome means no submit has reported yet, or an error was cleared, and the
            // effect does nothing.
            val r = result ?: return@LaunchedEffect
            when (r.status) {
                // A success that carries no data falls back to StartQuiz as the action handed to
                // onQuizDone.
                ResultStatus.SUCCESS -> onQuizDone(r.data ?: CardAction.StartQuiz)
                ResultStatus.ERROR -> {
                    // Putting the outcome back to null makes the next submit's result a new key,
                    // so the effect runs again even if that result equals this one.
                    viewModel.cardActionFlow.value = null
                    // Suspends until the snackbar is dismissed or times out.
                    snackbarHostState.showSnackbar(errorText)
                }
                else -> Unit
            }
        }

        // The caller's padding is applied once to this box, so the loading layer covers the same
        // area as the content beneath it.
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Zero questions also lead here, which keeps the question branch from indexing an
            // empty list.
            if (isCompleted || uiState.totalQuestionCount == 0) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // weight(1f) gives the summary all the height the Submit button leaves.
                    Box(modifier = Modifier.weight(1f)) {
                        // A tap on a summary item passes that question's index to selectCard with
                        // false. The inner padding is empty because the outer box already applies
                        // the caller's.
                        QuizResultsContent(uiState, { index -> viewModel.selectCard(index, false) }, PaddingValues())
                    }
                    // Submit is hidden in a review and when there is nothing to answer.
                    if (!uiState.isInReviewMode && uiState.totalQuestionCount > 0) {
                        // For example, a mandatory quiz with 5 questions and 4 answered opens the
                        // incomplete alert. A quiz that is not mandatory always goes to the
                        // confirmation, however many are answered.
                        Button(
                            onClick = {
                                val answered = uiState.selectedAnswerOptionMap.values.count { it.isAnswered }
                                if (uiState.isMandatory && answered < uiState.totalQuestionCount) incompleteDialog = true
                                else confirmDialog = true
                            },
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                        ) { Text(stringResource(R.string.submit)) }
                    }
                }
            } else {
                // The index must lie within questionList; this branch is reached only with at
                // least one question.
                val question = uiState.questionList[uiState.currentQuestionIndex]
                QuestionPage(
                    uiState = uiState,
                    question = question,
                    onOptionSelected = { optionId -> viewModel.onOptionSelected(question, optionId) },
                    onPrevious = { viewModel.onPreviousClick() },
                    onNext = { viewModel.onNextClick() },
                )
            }
            // Drawn last inside the box, so the translucent white layer sits above whichever
            // content is showing.
            val status = result?.status
            if (status == ResultStatus.LOADING) LoadingView(Color(0x66FFFFFF))
        }

        // The alert has a single OK button, which only clears its flag; the quiz stays open for
        // the missing answers.
        if (incompleteDialog) {
            AlertDialogView(
                stringResource(R.string.app_name),
                stringResource(R.string.res_incomplete_description),
                stringResource(R.string.alert_ok),
            ) { incompleteDialog = false }
        }
        // Yes closes the dialog and runs submitQuiz on the IO dispatcher. The outcome it produces
        // then drives the loading layer and the effect above.
        if (confirmDialog) {
            ConfirmationDialog(
                stringResource(R.string.app_name),
                stringResource(R.string.res_confirm_desc),
                stringResource(R.string.yes),
                stringResource(R.string.no),
                yesCallback = {
                    confirmDialog = false
                    scope.launch(Dispatchers.IO) { viewModel.submitQuiz() }
                },
                noCallback = { confirmDialog = false },
            )
        }
    }

    // One question: its position, its text, its options as radio buttons, checkboxes or review
    // cards, and the previous / next bar.
    @Composable
    private fun QuestionPage(
        uiState: LxpQuizPlayerUiState,
        question: com.zalnovik.learning.models.lxp.detailviewmodel.QuizApiModel.QuizQuestion,
        onOptionSelected: (Long) -> Unit,
        onPrevious: () -> Unit,
        onNext: () -> Unit,
    ) {
        // A question with no recorded answer shows no option as selected.
        val selected = uiState.selectedAnswerOptionMap[question.id]?.selectedIds ?: emptySet<Long>()
        Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.gray_background))) {
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The position is shown one-based: index 0 of 5 questions reads as question 1 of 5
                // through the string's format arguments.
                Text(
                    stringResource(R.string.res_quiz_question_count, uiState.currentQuestionIndex + 1, uiState.totalQuestionCount),
                    fontSize = 14.sp,
                )
                // In a mandatory quiz each question gets an asterisk; a null question text leaves
                // only the asterisk, or nothing.
                Text(text = (question.question ?: "") + if (uiState.isMandatory) "*" else "", fontSize = 18.sp)
                // A null option list shows no options.
                question.questionOptions.orEmpty().forEach { option ->
                    val isSelected = option.id in selected
                    // In a review every card is disabled and shows correctness; a picked option
                    // gets a check mark after its text.
                    if (uiState.isInReviewMode) {
                        // A review shows which options were right and which the user picked.
                        AnswerCard(
                            answerText = (option.option ?: "") + if (isSelected) " ✓" else "",
                            isCorrect = option.isCorrect == true,
                            isDisabled = true,
                            showResult = true,
                            isMandatory = false,
                            onClick = {},
                        )
                    } else {
                        Surface(shadowElevation = 4.dp, color = Color.White) {
                            // The whole row takes the click, with an accessibility role. A
                            // question counts as single choice unless isSingleChoice is exactly
                            // false, so null is single choice.
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .clickable(role = if (question.isSingleChoice != false) Role.RadioButton else Role.Checkbox) {
                                        // Only the option id goes back; the view model decides how
                                        // the selection changes.
                                        onOptionSelected(option.id)
                                    }
                                    .padding(12.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                            ) {
                                // With null handlers the radio button and checkbox only display
                                // the state, so every tap reaches the row's click.
                                if (question.isSingleChoice != false) RadioButton(selected = isSelected, onClick = null)
                                else Checkbox(checked = isSelected, onCheckedChange = null)
                                Text(option.option ?: "", fontSize = 16.sp)
                            }
                        }
                    }
                }
            }
            // The navigation bar sits below the scrolling column, so it stays visible however long
            // the options are.
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Previous is disabled on the first question.
                OutlinedButton(
                    onClick = onPrevious,
                    enabled = uiState.currentQuestionIndex > 0,
                    modifier = Modifier.weight(1f),
                ) { Text(stringResource(R.string.res_previous)) }
                // Next is always enabled; what it does on the last question is left to
                // onNextClick.
                Button(onClick = onNext, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.res_next))
                }
            }
        }
    }

    /** The quiz's top bar: back, the title and the question list. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun QuestionListTopBar(topBarTitle: String, onBack: () -> Unit, onQuestionListClick: (() -> Unit)?) {
        Surface(shadowElevation = 5.dp) {
            TopAppBar(
                title = { Text(topBarTitle) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                },
                actions = {
                    if (onQuestionListClick != null) {
                        // The question-list action shows only when a handler is given; null hides
                        // it.
                        IconButton(onClick = onQuestionListClick) {
                            Icon(Icons.Filled.List, contentDescription = stringResource(R.string.res_question_list))
                        }
                    }
                },
            )
        }
    }
}
