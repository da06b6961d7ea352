/*
 * Search sort options, each pairing a filter id and label resource with a sort field and order;
 * RELEVANCE leaves both empty.
 */
package unnamed

import com.zalnovik.learning.R

enum class SearchInput(val filterId: String, val stringResId: Int, val sortBy: String = "", val sortOrder : String = "") {
    RELEVANCE("1", R.string.res_relevance, ""),
    CREATION_DATE("2", R.string.res_creation_date, "created_at", "desc"),
    DURATION_HIGH_TO_LOW("3", R.string.res_duration_high_to_low, "duration", "desc"),
    DURATION_LOW_TO_HIGH("4", R.string.res_duration_low_to_high, "duration", "asc");
}
