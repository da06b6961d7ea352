/*
 * Keeps one comment option's label and icon highlight in step with a shared text state, marking
 * both selected only when the state's current value equals the option's localized title; the
 * string passed to invoke is ignored.
 */
package unnamed

import androidx.compose.runtime.State
import com.zalnovik.learning.goals.MoreGoalCommentOptionsFragment

class CommentOptionSelectionLambda(
    private val valueState: State<String>,
    private val fragment: MoreGoalCommentOptionsFragment,
    private val option: ImageUrls,
    private val binding: CommentOptionsBinding
) : Function1<String, Unit> {

    override operator fun invoke(it: String) {
        val isOptionSelected = valueState.value == fragment.getString(option.titleRes)
        binding.optionLabel.isSelected = isOptionSelected
        binding.optionIcon.isSelected = isOptionSelected
    }
}
