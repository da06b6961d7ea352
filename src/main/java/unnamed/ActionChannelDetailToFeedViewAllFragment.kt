/*
 * Describes one navigation action from the channel detail screen to the feed view-all screen. It
 * holds the caller's feed values and packs them into a Bundle whenever the navigation library
 * reads the arguments. Three arguments are not stored and are written as the fixed values null, 0
 * and true. hashCode and toString use those same constants, so they match the Bundle.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeedType
import java.io.Serializable
import java.util.Arrays

data class ActionChannelDetailToFeedViewAllFragment(
    val feedTitle: String,
    val feedType: FeedType,
    val channelStructuredId: String?,
    val contentTypeFilter: Array<String>?,
    val channelId: Int,
    val languageFilter: String?
) : NavDirections {
    /**
     * Navigation finds the destination from this resource id, and the Bundle below supplies the
     * values that destination receives.
     */
    override val actionId: Int = R.id.action_channelDetail_to_feedViewAllFragment

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read of arguments, so separate reads never share
            // one instance.
            val result = Bundle()
            result.putString("feedTitle", this.feedTitle)
            // The feed type is stored as Parcelable when its class implements Parcelable and
            // otherwise as Serializable. A class that is neither makes every read of arguments
            // throw UnsupportedOperationException. An enum FeedType takes the Serializable branch,
            // since Kotlin enums are Serializable.
            if (Parcelable::class.java.isAssignableFrom(FeedType::class.java)) {
                result.putParcelable("feedType", this.feedType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(FeedType::class.java)) {
                    throw UnsupportedOperationException(
                        "${FeedType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("feedType", this.feedType as Serializable)
            }
                
            // These three keys are filled from constants rather than properties, so every action
            // built from this class passes null, 0 and true for them.
            result.putString("customFeedUrl", null)
            result.putString("channelStructuredId", this.channelStructuredId)
            result.putInt("sourceGraphId", 0)
            result.putInt("channelId", this.channelId)
            result.putBoolean("callCardVisitRequest", true)
            result.putString("languageFilter", this.languageFilter)
            // A null filter array is stored as a null entry, not as an empty array.
            result.putStringArray("contentTypeFilter", this.contentTypeFilter)
            return result
        }

    // customFeedUrl, sourceGraphId and callCardVisitRequest always hold null, 0 and true
    override fun hashCode(): Int {
        var result = feedTitle.hashCode()
        result = result * 31 + feedType.hashCode()
        // This bare multiplication stands for customFeedUrl, whose constant null adds nothing, and
        // it keeps the fields in the same order as the Bundle.
        result = result * 31
        result = result * 31 + (channelStructuredId?.hashCode() ?: 0)
        // Arrays.hashCode hashes the filter by content and gives 0 for a null array.
        result = result * 31 + Arrays.hashCode(contentTypeFilter)
        // Likewise for sourceGraphId, whose constant 0 adds nothing.
        result = result * 31
        result = result * 31 + channelId
        // callCardVisitRequest is always true, so its constant hash is folded in at its place in
        // the order.
        result = result * 31 + true.hashCode()
        result = result * 31 + (languageFilter?.hashCode() ?: 0)
        return result
    }

    /**
     * Arrays.toString prints the filter's elements rather than the array's identity, and the three
     * constant arguments appear as literals.
     */
    override fun toString(): String =
        "ActionChannelDetailToFeedViewAllFragment(feedTitle=$feedTitle, feedType=$feedType, customFeedUrl=null, " +
            "channelStructuredId=$channelStructuredId, contentTypeFilter=${Arrays.toString(contentTypeFilter)}, " +
            "sourceGraphId=0, channelId=$channelId, callCardVisitRequest=true, languageFilter=$languageFilter)"
}
