/*
 * Runs one of two updates chosen by kind, reading its three untyped arguments through casts that
 * differ per kind. Kind 0 lays out one lazy item per developing skill, each rendered by
 * SkillItemRenderer. Any other kind marks a status option's icon and card as selected when the
 * option matches the current filter's training status.
 */
package unnamed

import com.zalnovik.learning.models.LearningFilter
import com.zalnovik.learning.models.common.StatusOption

class FilterListUpdater(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                obj as ContentHost
                val uiState = first as DevelopingSkillsUiState
                // The same list instance supplies the count, the content type and the renderer, so
                // all three agree within one call.
                uiState.developingSkillsList.let { list ->
                    obj.layoutContent(
                        count = list.size,
                        key = null,
                        contentType = IndexedContentType(ItemKeyProvider.INSTANCE, list),
                        itemContent =
                            TrackedComposableLambda(
                                true,
                                -632812321,
                                SkillItemRenderer(
                                    developingSkillsList = list,
                                    uiState = uiState,
                                    viewModel = second as SkillsDashboardViewModel,
                                    repository = third as SkillRepository,
                                ),
                            ),
                    )
                }
            }

            else -> {
                obj as LearningFilter
                first as ObservableValue<*>
                // A null filter value gives a null status, which matches only an option whose
                // itemKey is also null.
                val selectedTrainingStatus = (first.value as LearningFilter?)?.trainingStatus
                val selected =
                    selectedTrainingStatus ==
                        (second as StatusOption).itemKey

                (third as ItemViewHolder).icon.isSelected = selected
                // The cast on the line above makes third usable as ItemViewHolder here; icon and
                // card always receive the same selection flag.
                third.card.isChecked = selected
            }
        }
    }
}
