/*
 * Holds the arguments of the comments screen and rebuilds them from a navigation Bundle.
 * fromBundle checks each key in turn: cardId, canLike and detailGraphId are required, and a
 * missing one throws IllegalArgumentException, while fragmentHash and isFromMultiNav fall back to
 * the constructor defaults. Equality comes from the data class, and hashCode and toString cover
 * the same five properties.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class LXPCommentsFragmentArgs(
    val detailGraphId: Int,
    val cardId: String,
val fragmentHash: String  = "",
val canLike: Boolean,
val isFromMultiNav: Boolean  = false
    ) : NavArgs {
    // Text and hash follow the argument order cardId, canLike, detailGraphId, fragmentHash, isFromMultiNav.
    override fun toString(): String {
        return "LXPCommentsFragmentArgs(cardId=" + cardId + ", canLike=" + canLike +
            ", detailGraphId=" + detailGraphId + ", fragmentHash=" + fragmentHash +
            ", isFromMultiNav=" + isFromMultiNav + ")"
    }

    /**
     * Folds the five properties with the usual multiply-by-31 step in toString order. Because the
     * data class equals compares the same five values, equal arguments always hash alike.
     */
    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = result * 31 + canLike.hashCode()
        result = result * 31 + detailGraphId.hashCode()
        result = result * 31 + fragmentHash.hashCode()
        result = result * 31 + isFromMultiNav.hashCode()
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LXPCommentsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = LXPCommentsFragmentArgs::class.java.classLoader
            val __cardId : String
            if (bundle.containsKey("cardId")) {
                // A key that is present but holds null is rejected as well, so cardId is never
                // null once fromBundle returns.
                __cardId  = bundle.getString("cardId") ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            val __fragmentHash : String
            if (bundle.containsKey("fragmentHash")) {
                __fragmentHash  = bundle.getString("fragmentHash") ?: throw IllegalArgumentException("Argument \"fragmentHash\" is marked as non-null but was passed a null value.")
            } else {
                // An absent key uses the same default as the constructor parameter.
                __fragmentHash  = ""
            }
            val __canLike : Boolean
            if (bundle.containsKey("canLike")) {
                // Only the key's presence is checked here; getBoolean itself yields false if the
                // stored value is not a boolean.
                __canLike  = bundle.getBoolean("canLike")
            } else {
                throw IllegalArgumentException("Required argument \"canLike\" is missing and does not have an android:defaultValue")
            }
            val __detailGraphId : Int
            if (bundle.containsKey("detailGraphId")) {
                __detailGraphId  = bundle.getInt("detailGraphId")
            } else {
                throw IllegalArgumentException("Required argument \"detailGraphId\" is missing and does not have an android:defaultValue")
            }
            val __isFromMultiNav : Boolean
            if (bundle.containsKey("isFromMultiNav")) {
                __isFromMultiNav  = bundle.getBoolean("isFromMultiNav")
            } else {
                __isFromMultiNav  = false
            }
            return LXPCommentsFragmentArgs(
    detailGraphId = __detailGraphId ,
    cardId = __cardId ,
fragmentHash = __fragmentHash ,
canLike = __canLike ,
isFromMultiNav = __isFromMultiNav )
        }
        }

    }
