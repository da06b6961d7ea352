/*
 * Validates a weight field as the user types, and only onTextChanged does any work. Unless the
 * view model's weight is locked, it sets weightError and shows or clears the error on the weight
 * input layout. Whatever happens, the finally block observes formState again with the fragment's
 * formStateObserver.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import java.text.NumberFormat

class WeightTextWatcher(
    private val fragment: CreateUpdateGoalFragment,
    private val fieldName: String
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val charSequence = sequence?.toString() ?: ""
        try {
            if (!fragment.viewModel.isWeightLocked) {
                // Text without any digit, including empty text, is invalid without parsing.
                val isValid = if (Regex("[0-9]").containsMatchIn(charSequence)) {
                    val weight = if (charSequence.isBlank()) {
                        0.0
                    } else {
                        try {
                            if (charSequence.contains(".")) {
                                charSequence.toDouble()
                            } else {
                                NumberFormat.getInstance().parse(charSequence)?.toDouble() ?: 0.0
                            }
                        } catch (e: Exception) {
                            0.0
                        }
                    }
                    // The range is inclusive: "0" and "100" pass, "150" fails.
                    weight in 0.0..100.0
                } else {
                    false
                }

                if (isValid) {
                    fragment.viewModel.weightError.value = false
                    val layout = fragment.binding!!.textInputLayoutWeight
                    TextInputUtils.clearError(layout)
                } else {
                    fragment.viewModel.weightError.value = true
                    val layout = fragment.binding!!.textInputLayoutWeight
                    // The message's format string receives fieldName as its argument.
                    TextInputUtils.showError(
                        layout,
                        String.format(
                            fragment.getString(R.string.weight_must_be_between_0_and_100),
                            fieldName
                        )
                    )
                }
            }
        } catch (e: NumberFormatException) {
            // A NumberFormatException that escapes the checks gets the same error as an
            // out-of-range value.
            fragment.viewModel.weightError.value = true
            val layout = fragment.binding!!.textInputLayoutWeight
            TextInputUtils.showError(
                layout,
                String.format(
                    fragment.getString(R.string.weight_must_be_between_0_and_100),
                    fieldName
                )
            )
        } finally {
            fragment.viewModel.formState.observe(fragment.viewLifecycleOwner, fragment.formStateObserver)
        }
    }
}
