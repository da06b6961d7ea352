/*
 * Merges fetched question responses into a map keyed by question id, keeping any second value
 * already paired with that id, and publishes the map through the LiveData holder. A failed result
 * is only logged, and the map is left unchanged.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.GetQuestionsByIdResponse
import com.zalnovik.learning.models.LearningAssessmentData
import kotlin.Result
import kotlin.Pair
import java.util.LinkedHashMap

class QuestionResponseMerger(
    private val merged: LinkedHashMap<String, Pair<GetQuestionsByIdResponse, LearningAssessmentData.GetQuestionResponse?>>,
    private val state: LiveData2<LinkedHashMap<String, Pair<GetQuestionsByIdResponse, LearningAssessmentData.GetQuestionResponse?>>>
) : (Result<List<GetQuestionsByIdResponse>>) -> Unit {

    override fun invoke(result: Result<List<GetQuestionsByIdResponse>>) {
        val exception = result.exceptionOrNull()
        if (exception == null) {

            result.getOrThrow().forEach { response ->
                merged[response.id] = response to merged[response.id]?.second
                // setValue runs once for each response and passes the same map instance every
                // time, so observers see the map growing in place.
                state.setValue(merged)
            }
        } else Timber.e(exception)
    }
}
