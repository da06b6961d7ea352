/*
 * Holds one callback type whose behaviour depends on actionType and whose field is cast to a
 * different type in each case. Type 0 hands the value and field to getOrCreateSemanticsId. Type 1
 * sends MORE_DESCRIPTION to the field callback when the value is true. Any other type treats the
 * field as a details fragment and updates it from a training meta.
 */
package unnamed

import android.view.View

import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment
import com.zalnovik.learning.models.TrainingMeta

class DetailsUpdateAction(
    private val field: Any?,
    private val actionType: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (actionType) {
            0 -> {
                getOrCreateSemanticsId(value as ValueSetter, field as String)
            }
            1 -> {
                if (value as Boolean) {
                    (field as Function1<CourseAction, Unit>).invoke(CourseAction.MORE_DESCRIPTION)
                }
            }
            else -> {
                // A null training meta leaves the fragment unchanged.
                val trainingMeta = value as TrainingMeta?
                if (trainingMeta != null) {
                    val fragment = field as LoDetailsModernBaseFragment
                    // The binding must be non-null here, or this line throws.
                    val actionButton = fragment.binding!!.actionButton
                    val isInProgress = trainingMeta.isInProgress
                    // While training is in progress, the button is disabled and the loader is
                    // shown. Otherwise the button is enabled and the loader is gone.
                    actionButton.setEnabled(!isInProgress)
                    val loaderLayout = fragment.binding?.progress?.loaderLayout
                    if (loaderLayout != null) {
                        if (isInProgress) {
                            loaderLayout.setVisibility(View.VISIBLE)
                        } else {
                            loaderLayout.setVisibility(View.GONE)
                        }
                    }
                }
            }
        }
    }
}
