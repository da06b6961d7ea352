/*
 * Lists the search filter categories, each tied to a string resource that supplies its displayed
 * title.
 */
package unnamed

import androidx.annotation.StringRes
import com.zalnovik.learning.R

/**
 * The order of the entries sets their ordinals and the order of values().
 */
enum class FilterType(@StringRes val filterTitleRes: Int) {
    FILTER_TYPE(R.string.type),
    FILTER_LANGUAGE(R.string.details_langauge),
    FILTER_CONTENT_SOURCE(R.string.res_content_source),
    FILTER_DURATION(R.string.search_filter_duration_modern),
    FILTER_PROVIDERS(R.string.details_provider),
    FILTER_AUTHORS(R.string.res_author),
    FILTER_SKILLS(R.string.res_skill_singular),
    FILTER_LEVELS(R.string.res_level),
    FILTER_RATINGS(R.string.details_rating),
    FILTER_CREATED_ON(R.string.res_created_on)
}
