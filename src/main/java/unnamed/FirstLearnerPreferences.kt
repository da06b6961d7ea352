/*
 * Returns the first preferences entry, or null for an empty list; a null list throws.
 */
package unnamed

import com.zalnovik.learning.models.LearnerHomePreferences

class FirstLearnerPreferences : (List<LearnerHomePreferences>?) -> LearnerHomePreferences? {

    override fun invoke(list: List<LearnerHomePreferences>?): LearnerHomePreferences? {
        return list!!.firstOrNull()
    }
}
