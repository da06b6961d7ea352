/*
 * Submits a quiz when the device is online; when offline it only posts offlineMessageRes through
 * the error handler. A mandatory quiz with unfinished cards is not submitted; completionFlag is
 * set to true instead. Otherwise SubmitQuizCoroutine is launched on the IO dispatcher in the view
 * model's scope.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class QuizCompletionCheck(
    private val context: Context,
    private val viewModel: LxpQuizCardViewModel,
    private val completionFlag: ValueState<Boolean>,
    private val errorHandler: MutableIntValue
) : Function0<Unit> {

    override operator fun invoke() {
        if (isNetworkAvailable(context = context)) {
            val quizApiModel = viewModel.quizState.value.quizApiModel
            // A null mandatory value counts as optional, so such a quiz is submitted without the
            // card check.
            if (
                quizApiModel != null &&
                quizApiModel.mandatory == true
            ) {
                // A mandatory quiz is only submitted once every card is completed
                val currentQuizStatuses = viewModel.cardStatesFlow.value.values
                // An empty status map also counts as incomplete. A mandatory quiz with no card
                // states therefore sets the flag rather than submitting.
                if (
                    currentQuizStatuses.isEmpty() ||
                    currentQuizStatuses.any {
                        !it.completed
                    }
                ) {
                    completionFlag.value = true
                    return
                }
            }
            viewModel.viewModelScope.launch(
                context = Dispatchers.IO,
                block = SubmitQuizCoroutine(viewModel = viewModel)
            )
        } else {
            errorHandler.setIntValue(
                i = offlineMessageRes
            )
        }
    }
}
