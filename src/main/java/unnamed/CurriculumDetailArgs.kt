package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The unified curriculum detail's arguments, as the card router and the card pager hand them: the card and its
 * LMS curriculum (trainingLoId). Written from its callers.
 */
data class CurriculumDetailArgs(val cardId: String?, val trainingLoId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CurriculumDetailArgs {
            bundle.classLoader = CurriculumDetailArgs::class.java.classLoader
            return CurriculumDetailArgs(bundle.getString("cardId"), bundle.getString("trainingLoId"))
        }
    }
}
