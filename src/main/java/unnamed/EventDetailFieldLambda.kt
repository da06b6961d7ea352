/*
 * Keeps every argument of one text-field call as a field. The restart can then replay the call
 * with the same values while taking a new composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts EventDetailContent with the captured arguments when its scope recomposes
class EventDetailFieldLambda(
	private val value: String,
	private val onValueChange: (String) -> Unit,
	private val modifier: Modifier,
	private val enabled: Boolean,
	private val textStyle: FieldTextStyle,
	private val keyboardOptions: FieldKeyboardOptions,
	private val keyboardActions: FieldKeyboardActions,
	private val singleLine: Boolean,
	private val maxLines: Int,
	private val minLines: Int,
	private val visualTransformation: FieldVisualTransformation,
	private val colors: FieldColors,
	private val interactionSource: FieldInteractionSource,
	private val shape: FieldShape,
	private val contentPadding: FieldContentPadding,
	changed: Int
) : (Composer, Int) -> Unit {
	
	override fun invoke(composer: Composer, changed: Int) {
		// updateChangedFlags(1) sets the force bit, so the replayed call recomposes rather than
		// skipping on unchanged arguments.
		EventDetailContent(
			value,
			onValueChange,
			modifier,
			enabled,
			textStyle,
			keyboardOptions,
			keyboardActions,
			singleLine,
			maxLines,
			minLines,
			visualTransformation,
			colors,
			interactionSource,
			shape,
			contentPadding,
			composer,
			updateChangedFlags(1)
		)
	}
}
