/*
 * Fragment result callback that reads an updated SuccessDescriptorsModel from the bundle and posts
 * it, possibly null, to the goal view model's live data; the request key is ignored.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import kotlin.Unit
import kotlin.jvm.functions.Function2

class SuccessDescriptorResultListener(private val fragment: CreateUpdateGoalFragment) :
    Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val successDescriptorModel: SuccessDescriptorsModel? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "UPDATED_SUCCESS_DESCRIPTOR",
                    SuccessDescriptorsModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("UPDATED_SUCCESS_DESCRIPTOR")
            }
        fragment.goalViewModel().updatedSuccessDescriptor.postValue(successDescriptorModel)
    }
}
