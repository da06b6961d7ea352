/*
 * Picks the first item, or null for an empty list; the list must not be null.
 */
package unnamed

import com.zalnovik.learning.models.CurriculumItemsList

class FirstCurriculumItemMapper : (List<CurriculumItemsList>?) -> CurriculumItemsList? {
    override fun invoke(input: List<CurriculumItemsList>?): CurriculumItemsList? {
        return input!!.firstOrNull()
    }
}
