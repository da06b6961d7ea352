/*
 * Holds the navigation arguments for the feed view-all screen and rebuilds them from a Bundle.
 * fromBundle throws IllegalArgumentException when a required key is absent or a non-null argument
 * holds null. It fills channelId, callCardVisitRequest and languageFilter with defaults when their
 * keys are absent. equals, hashCode and toString are written by hand so that contentTypeFilter is
 * compared, hashed and printed by its contents.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeedType
import java.io.Serializable
import androidx.navigation.NavArgs

data class FeedViewAllFragmentArgs(
    val feedTitle: String,
    val feedType: FeedType,
    val customFeedUrl: String?,
    val channelStructuredId: String?,
    val contentTypeFilter: Array<String>?,
    val channelId: Int = 0,
    val callCardVisitRequest: Boolean = false,
    val languageFilter: String? = null
) : NavArgs {
    /**
     * Every field must match, and contentTypeFilter is compared element by element, so two
     * separately built arrays with the same strings still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FeedViewAllFragmentArgs

        if (feedTitle != other.feedTitle) return false
        if (feedType != other.feedType) return false
        if (customFeedUrl != other.customFeedUrl) return false
        if (channelStructuredId != other.channelStructuredId) return false
        // Two null arrays count as equal, but a null array and an empty array do not.
        if (!contentTypeFilter.contentEquals(other.contentTypeFilter)) return false
        if (channelId != other.channelId) return false
        if (callCardVisitRequest != other.callCardVisitRequest) return false
        if (languageFilter != other.languageFilter) return false

        return true
    }

    /**
     * Fields are combined in the same order as in equals, using contentHashCode for the array and
     * 0 for each null field, so instances that equals accepts hash alike.
     */
    override fun hashCode(): Int {
        var result = feedTitle.hashCode()
        result = 31 * result + feedType.hashCode()
        result = 31 * result + (customFeedUrl?.hashCode() ?: 0)
        result = 31 * result + (channelStructuredId?.hashCode() ?: 0)
        result = 31 * result + (contentTypeFilter?.contentHashCode() ?: 0)
        result = 31 * result + channelId.hashCode()
        result = 31 * result + callCardVisitRequest.hashCode()
        result = 31 * result + (languageFilter?.hashCode() ?: 0)
        return result
    }

    /**
     * The printed name is LXPFeedViewAllFragmentArgs, not this class's name; the array prints by
     * contents, such as [a, b], or as null.
     */
    override fun toString(): String {
        return "LXPFeedViewAllFragmentArgs(" +
                "feedTitle=$feedTitle, " +
                "feedType=$feedType, " +
                "customFeedUrl=$customFeedUrl, " +
                "channelStructuredId=$channelStructuredId, " +
                "contentTypeFilter=${contentTypeFilter.contentToString()}, " +
                "channelId=$channelId, " +
                "callCardVisitRequest=$callCardVisitRequest, " +
                "languageFilter=$languageFilter" +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedViewAllFragmentArgs {
            // The class loader is set before any read, so a Parcelable or Serializable feedType
            // can be unmarshalled with this class's loader.
            bundle.classLoader = FeedViewAllFragmentArgs::class.java.classLoader
            // feedTitle is required and non-null: a missing key and a key mapped to null both
            // throw.
            val __feedTitle: String?
            if (bundle.containsKey("feedTitle")) {
                __feedTitle = bundle.getString("feedTitle")
                if (__feedTitle == null) {
                    throw IllegalArgumentException("Argument \"feedTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedTitle\" is missing and does not have an android:defaultValue")
            }
            val __feedType: FeedType?
            if (bundle.containsKey("feedType")) {
                // The check is on the type FeedType, not on the stored value, so every call gives
                // the same answer; an enum passes as Serializable.
                if (Parcelable::class.java.isAssignableFrom(FeedType::class.java) ||
                    Serializable::class.java.isAssignableFrom(FeedType::class.java)
                ) {
                    // The nullable cast passes a stored null on to the null check below, while a
                    // value of any other type throws ClassCastException.
                    __feedType = bundle.get("feedType") as FeedType?
                } else {
                    throw UnsupportedOperationException(
                        FeedType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__feedType == null) {
                    throw IllegalArgumentException("Argument \"feedType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedType\" is missing and does not have an android:defaultValue")
            }
            // customFeedUrl and channelStructuredId must be present as keys, but their values may
            // be null.
            val __customFeedUrl: String?
            if (bundle.containsKey("customFeedUrl")) {
                __customFeedUrl = bundle.getString("customFeedUrl")
            } else {
                throw IllegalArgumentException("Required argument \"customFeedUrl\" is missing and does not have an android:defaultValue")
            }
            val __channelStructuredId: String?
            if (bundle.containsKey("channelStructuredId")) {
                __channelStructuredId = bundle.getString("channelStructuredId")
            } else {
                throw IllegalArgumentException("Required argument \"channelStructuredId\" is missing and does not have an android:defaultValue")
            }
            // A missing channelId becomes 0, a missing callCardVisitRequest false and a missing
            // languageFilter null, the same as the constructor defaults.
            val __channelId: Int
            if (bundle.containsKey("channelId")) {
                __channelId = bundle.getInt("channelId")
            } else {
                __channelId = 0
            }
            val __callCardVisitRequest: Boolean
            if (bundle.containsKey("callCardVisitRequest")) {
                __callCardVisitRequest = bundle.getBoolean("callCardVisitRequest")
            } else {
                __callCardVisitRequest = false
            }
            val __languageFilter: String?
            if (bundle.containsKey("languageFilter")) {
                __languageFilter = bundle.getString("languageFilter")
            } else {
                __languageFilter = null
            }
            // contentTypeFilter is required as a key but may hold null; because it is read last, a
            // bundle that lacks it throws only after every other key has been read.
            val __contentTypeFilter: Array<String>?
            if (bundle.containsKey("contentTypeFilter")) {
                __contentTypeFilter = bundle.getStringArray("contentTypeFilter")
            } else {
                throw IllegalArgumentException("Required argument \"contentTypeFilter\" is missing and does not have an android:defaultValue")
            }
            return FeedViewAllFragmentArgs(
                feedTitle = __feedTitle,
                feedType = __feedType,
                customFeedUrl = __customFeedUrl,
                channelStructuredId = __channelStructuredId,
                contentTypeFilter = __contentTypeFilter,
                channelId = __channelId,
                callCardVisitRequest = __callCardVisitRequest,
                languageFilter = __languageFilter
            )
        }
    }
}
