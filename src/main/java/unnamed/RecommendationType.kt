/*
 * Lists recommendation collection kinds, each with a numeric id and a flag for network fetching,
 * and maps some of them to localized titles.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.R

/**
 * canBeFetchedFromNetwork defaults to true; only UNKNOWN and DOWNLOADED set it to false.
 */
enum class RecommendationType(val typeId: Int, val canBeFetchedFromNetwork: Boolean = true)    {

    SEARCH(-1, true),
    CONTINUE_LEARNING_ACTIVE(-21),
    CONTINUE_LEARNING_COMPLETED(-22),
    MY_LEARNINGS(14),
    CURRICULUM(-31),
    EVENT(-32),

    UNKNOWN(0, false),
    CUSTOM_BANNER(1),
    CONTINUE_LEARNING(2),
    SAVED_FOR_LATER(3),
    TOP_PICKS(4),
    TRENDING_FOR_POSITION(5),
    INSPIRED_BY_YOUR_SUBJECTS(6),
    POPULAR(7),
    ADMIN_SELECTED_FEATURED(8),
    ADMIN_SELECTED_SUGGESTED(9),
    ADMIN_SELECTED_REQUIRED(10),
    PLAYLIST_RECOMMENDED(11),
    PLAYLIST_CREATED(12),
    PLAYLIST_FOLLOWED(13),

    DOWNLOADED(-11, false),
    PAST_DUE_DATE(-61, true),
    NO_DUE_DATE(-62, true),
    DUE_SOON(-63, true),
    REQUIRED(-64, true);

    fun localize(context: Context, vararg args: Any?): String{
        @Suppress("NAME_SHADOWING")
        var args = args
        // With no arguments a single empty string is supplied, so the formatted lookups for
        // TOP_PICKS and PLAYLIST_RECOMMENDED always receive at least one format argument.
        if (args.isEmpty()) {
            args = arrayOf("")
        }

        // Only TOP_PICKS and PLAYLIST_RECOMMENDED use args. SEARCH, MY_LEARNINGS, CURRICULUM,
        // EVENT, UNKNOWN, CUSTOM_BANNER, PLAYLIST_CREATED, PLAYLIST_FOLLOWED and the four due-date
        // kinds have no case and yield an empty string.
        return when(this) {
            CONTINUE_LEARNING -> context.getString(R.string.trainingCollection_continue_learning)
            CONTINUE_LEARNING_ACTIVE -> context.getString(R.string.trainingCollection_continue_learning_active)
            CONTINUE_LEARNING_COMPLETED -> context.getString(R.string.trainingCollection_continue_learning_completed)
            SAVED_FOR_LATER -> context.getString(R.string.trainingCollection_saved_for_later)
            TOP_PICKS -> context.getString(R.string.trainingCollection_top_picks, *args)
            TRENDING_FOR_POSITION -> context.getString(R.string.trainingCollection_trending_for_your_position)
            INSPIRED_BY_YOUR_SUBJECTS -> context.getString(R.string.trainingCollection_inspired_by_your_subjects)
            POPULAR -> context.getString(R.string.trainingCollection_most_popular)
            ADMIN_SELECTED_FEATURED -> context.getString(R.string.trainingCollection_admin_selected_featured)
            ADMIN_SELECTED_SUGGESTED -> context.getString(R.string.trainingCollection_admin_selected_suggested)
            ADMIN_SELECTED_REQUIRED -> context.getString(R.string.trainingCollection_admin_selected_required)
            // DOWNLOADED reuses the download-completed string as its title.
            DOWNLOADED -> context.getString(R.string.cd_download_completed)
            PLAYLIST_RECOMMENDED -> context.getString(R.string.trainingCollection_playlist_recommended, *args)
            else -> ""
        }
    }

    companion object
}
