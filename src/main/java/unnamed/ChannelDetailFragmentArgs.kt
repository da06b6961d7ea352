/*
 * Holds the channel detail screen's navigation arguments and rebuilds them from a Bundle, using
 * this class's default for each key the Bundle lacks.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelDetailFragmentArgs(
    val channelSlug: String? = null,
    val sourceGraphId: Int = 0,
    val channelId: Int = -1,
    val navigationSource: String? = null,
    val isFollowing: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelDetailFragmentArgs {
            // Each key is checked with containsKey first, so an absent Int gets this class's
            // default (0 here, -1 for channelId) rather than the Bundle's own 0.
            val sourceGraphId = if (bundle.containsKey("sourceGraphId")) {
                bundle.getInt("sourceGraphId")
            } else {
                0
            }
            
            val channelId = if (bundle.containsKey("channelId")) {
                bundle.getInt("channelId")
            } else {
                -1
            }
            
            val channelSlug = if (bundle.containsKey("channelSlug")) {
                bundle.getString("channelSlug")
            } else {
                null
            }
            
            val navigationSource = if (bundle.containsKey("navigationSource")) {
                bundle.getString("navigationSource")
            } else {
                null
            }
            
            // isFollowing has no containsKey check, but getBoolean yields false for an absent key,
            // which matches the constructor default.
            return ChannelDetailFragmentArgs(
                channelSlug = channelSlug,
                sourceGraphId = sourceGraphId,
                channelId = channelId,
                navigationSource = navigationSource,
                isFollowing = bundle.getBoolean("isFollowing")
            )
        }
    }

    /**
     * Combines four fields with the 31 multiplier, and a null string counts as 0. isFollowing is
     * left out, so args that differ only there share a hash, while the generated equals still
     * compares all five fields.
     */
    override fun hashCode(): Int {
        var result = sourceGraphId.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + (channelSlug?.hashCode() ?: 0)
        result = 31 * result + (navigationSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ChannelDetailFragmentArgs(sourceGraphId=$sourceGraphId, channelId=$channelId, channelSlug=$channelSlug, navigationSource=$navigationSource)"
}
