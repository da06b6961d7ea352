/*
 * Checks the weight field as the user types and flags values outside 0 to 100. On each change it
 * parses the text, posts the error flag to the view model, and shows or clears the error on the
 * weight input layout. The before and after callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment

import java.text.NumberFormat

private class WeightTextWatcher2(
    private val fragment: CreateUpdateTaskTargetFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val viewModel = fragment.viewModel
        try {
            // Null or blank text counts as 0, which passes the check.
            val result: Double = if (s == null) {
                0.0
            } else {
                val str = s.toString()
                val numeric = if (str.isBlank()) {
                    0.0
                } else {
                    parseStringToNumber(str)
                }
                numeric
            }
            // The range is inclusive: 100 passes, while 100.5 and any negative value fail.
            if (result !in 0.0..100.0) {
                viewModel.weightError.postValue(true)
                TextInputUtils.showError(
                    fragment.binding!!.textInputLayoutWeight,
                    fragment.getString(R.string.weight_must_be_between_0_and_100).format(
                        fragment.getString(R.string.res_weight)
                    )
                )
            } else {
                viewModel.weightError.postValue(false)
                TextInputUtils.clearError(fragment.binding!!.textInputLayoutWeight)
            }
        } catch (e: NumberFormatException) {
            viewModel.weightError.postValue(false)
            TextInputUtils.clearError(fragment.binding!!.textInputLayoutWeight)
        }
    }

    private fun parseStringToNumber(weightString: String): Double {
        return try {
            // Text containing a dot is parsed directly as a Double. Other text goes through the
            // default locale's number format, so in a locale that groups thousands with commas,
            // "1,500" reads as 1500 and fails the check.
            if (weightString.contains(".")) {
                weightString.toDouble()
            } else {
                NumberFormat.getInstance().parse(weightString)?.toDouble() ?: 0.0
            }
        } catch (e: Exception) {
            0.0
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
