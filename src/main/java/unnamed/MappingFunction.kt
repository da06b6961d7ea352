/*
 * Reads its two Any? fields according to type. For type 0 both are Regex values, and
 * replaceImgSrcMatch's result is returned. Otherwise vm is an AssessmentActionViewModel and
 * responseMap a CollectionLiveData that receives the rebuilt questions, and Unit is returned.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.replaceImgSrcMatch

// Type 0 maps a regex match; any other type rebuilds the current questions for the given index.
class MappingFunction(
    private val type: Int,
    private val vm: Any?,
    private val responseMap: Any?
) : Function1<Any?, Any?> {

    override fun invoke(index: Any?): Any? {
        when (type) {
            0 -> {
                return replaceImgSrcMatch(
                    vm as Regex,
                    responseMap as Regex,
                    index as MatchResult
                )
            }
            else -> {
                val assessmentVM = vm as AssessmentActionViewModel
                val responseMapValue = assessmentVM.questionResponseMap.value

                // While the question response map holds no value, nothing is posted and the
                // LiveData keeps its old list.
                if (responseMapValue != null) {
                    (responseMap as CollectionLiveData<Any?>).setValue(
                        assessmentVM.buildCurrentQuestions(index as Int, responseMapValue)
                    )
                }
            }
        }
        return Unit
    }
}
