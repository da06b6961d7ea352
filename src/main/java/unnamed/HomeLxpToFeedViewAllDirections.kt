/*
 * Describes the navigation action from the home LXP screen to the feed view-all screen. It holds
 * three caller-set arguments and writes them into a fresh Bundle on each read of arguments,
 * together with fixed defaults for five other destination arguments. equals compares just the
 * three fields, since the fixed values are the same for every instance.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeedType
import java.io.Serializable
import java.util.Arrays

class HomeLxpToFeedViewAllDirections(
    val feedTitle: String,
    val feedType: FeedType,
    val customFeedUrl: String?
) : NavDirections {
    override val actionId: Int = R.id.action_homeLXPFragment_to_feedViewAllFragment

    override val arguments: Bundle
        get() {
            val result: Bundle = Bundle()
            result.putString("feedTitle", this.feedTitle)
            // The Parcelable test runs first; a Kotlin enum class is Serializable, so an enum
            // FeedType would be stored with putSerializable.
            if (Parcelable::class.java.isAssignableFrom(
                    FeedType::class.java
                )
            ) {
                result.putParcelable("feedType", feedType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    FeedType::class.java
                )
            ) {
                result.putSerializable("feedType", feedType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    FeedType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putString("customFeedUrl", this.customFeedUrl)
            // These keys are always filled with null, 0 or false, so the destination sees its
            // defaults for them.
            result.putString("channelStructuredId", null)
            result.putInt("channelId", 0)
            result.putBoolean("callCardVisitRequest", false)
            result.putString("languageFilter", null)
            result.putStringArray("contentTypeFilter", null)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HomeLxpToFeedViewAllDirections) return false
        if (feedTitle != other.feedTitle) return false
        if (feedType != other.feedType) return false
        if (customFeedUrl != other.customFeedUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = feedTitle.hashCode()
        result = 31 * result + feedType.hashCode()
        result = 31 * result + (customFeedUrl?.hashCode() ?: 0)
        // 29791 is 31 cubed, which matches three steps of 31 * result + 0; then 0 and
        // false.hashCode() (1237) are folded in, and the final * 31 is one more step adding 0.
        return ((result * 29791 + 0.hashCode()) * 31 + false.hashCode()) * 31
    }

    override fun toString(): String {
        // Arrays.toString of a null array gives "null", so the text lists every fixed value as
        // well as the three fields.
        return "ActionHomeLXPFragmentToFeedViewAllFragment(feedTitle=" + feedTitle + ", feedType=" + feedType + ", customFeedUrl=" + customFeedUrl + ", channelStructuredId=" +
                null + ", contentTypeFilter=" +
                Arrays.toString(null as Array<Any?>?) + ", channelId=" +
                0 + ", callCardVisitRequest=" +
                false + ", languageFilter=" +
                null + ")"
    }
}
