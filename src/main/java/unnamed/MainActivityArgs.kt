/*
 * Holds seven navigation arguments and converts them to and from a Bundle. toBundle writes every
 * field under its own name. fromBundle reads each key back, takes the constructor default when a
 * key is absent, and rejects a String key that is present but null. Equality, hash and text form
 * cover all seven fields.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.JvmStatic

/**
 * Every field has a default (false, an empty string or 0), so MainActivityArgs() equals what
 * fromBundle returns for an empty Bundle.
 */
public class MainActivityArgs(
    public val isNotification: Boolean = false,
    public val isDeeplink: Boolean = false,
    public val trainingLoId: String = "",
    public val destinationId: Int = 0,
    public val eventId: String = "",
    public val deeplink: String = "",
    public val cardId: String = "",
) : androidx.navigation.NavArgs {
    /**
     * Writes all seven keys even when they hold defaults. fromBundle on the result therefore reads
     * every value back and returns an equal instance.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isNotification", this.isNotification)
        result.putBoolean("isDeeplink", this.isDeeplink)
        result.putString("trainingLoId", this.trainingLoId)
        result.putInt("destinationId", this.destinationId)
        result.putString("eventId", this.eventId)
        result.putString("deeplink", this.deeplink)
        result.putString("cardId", this.cardId)
        return result
    }

    /**
     * Requires the exact same runtime class, then compares the fields in declaration order and
     * returns false at the first difference. Strings compare by content.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) {
            return false
        }
        other as MainActivityArgs
        if (this.isNotification != other.isNotification) {
            return false
        }
        if (this.isDeeplink != other.isDeeplink) {
            return false
        }
        if (this.trainingLoId != other.trainingLoId) {
            return false
        }
        if (this.destinationId != other.destinationId) {
            return false
        }
        if (this.eventId != other.eventId) {
            return false
        }
        if (this.deeplink != other.deeplink) {
            return false
        }
        if (this.cardId != other.cardId) {
            return false
        }
        return true
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + hash, wrapping on Int
     * overflow. destinationId adds its own value. Equal instances always give equal hashes.
     */
    public override fun hashCode(): Int {
        var result = this.isNotification.hashCode()
        result = 31 * result + this.isDeeplink.hashCode()
        result = 31 * result + this.trainingLoId.hashCode()
        result = 31 * result + this.destinationId
        result = 31 * result + this.eventId.hashCode()
        result = 31 * result + this.deeplink.hashCode()
        result = 31 * result + this.cardId.hashCode()
        return result
    }

    /**
     * A default instance yields MainActivityArgs(isNotification=false, isDeeplink=false,
     * trainingLoId=, destinationId=0, eventId=, deeplink=, cardId=), where empty strings leave
     * nothing after the equals sign.
     */
    public override fun toString(): String = buildString {
        append("MainActivityArgs")
        append("(")
        append("isNotification=")
        append(this@MainActivityArgs.isNotification)
        append(", ")
        append("isDeeplink=")
        append(this@MainActivityArgs.isDeeplink)
        append(", ")
        append("trainingLoId=")
        append(this@MainActivityArgs.trainingLoId)
        append(", ")
        append("destinationId=")
        append(this@MainActivityArgs.destinationId)
        append(", ")
        append("eventId=")
        append(this@MainActivityArgs.eventId)
        append(", ")
        append("deeplink=")
        append(this@MainActivityArgs.deeplink)
        append(", ")
        append("cardId=")
        append(this@MainActivityArgs.cardId)
        append(")")
    }

    public companion object {
        /**
         * Static on the JVM, so Java code can call MainActivityArgs.fromBundle. Builds the
         * instance one key at a time.
         */
        @JvmStatic
        @Suppress("SYNTHETIC_CAST_WITH_NULL_CHECK_FOR_PROVIDER_TYPE", "CAST_NEVER_SUCCEEDS")
        public fun fromBundle(bundle: Bundle): MainActivityArgs {
            // Sets the class loader the Bundle uses when it unparcels its stored values.
            bundle.setClassLoader(MainActivityArgs::class.java.classLoader)
            val isNotification_: kotlin.Boolean
            val isNotification : Boolean = if (bundle.containsKey("isNotification")) {
                isNotification_ = bundle.getBoolean("isNotification")
                isNotification_
            } else {
                false
            }
            val isDeeplink_: kotlin.Boolean
            val isDeeplink : Boolean = if (bundle.containsKey("isDeeplink")) {
                isDeeplink_ = bundle.getBoolean("isDeeplink")
                isDeeplink_
            } else {
                false
            }
            // There are three cases: an absent key gives "", a present String is used as is, and a
            // present null throws IllegalArgumentException. getString also returns null when the
            // key holds another type, such as an Int, so that throws too.
            val trainingLoId_: kotlin.String?
            val trainingLoId : String = if (bundle.containsKey("trainingLoId")) {
                trainingLoId_ = bundle.getString("trainingLoId")
                if (trainingLoId_ == null) {
                    throw IllegalArgumentException("Argument \"trainingLoId\" is marked as non-null but was passed a null value.")
                } else {
                    trainingLoId_
                }
            } else {
                ""
            }
            val destinationId_: kotlin.Int
            // An absent key gives 0. getInt also returns 0 when the key holds a non-Int value.
            val destinationId : Int = if (bundle.containsKey("destinationId")) {
                destinationId_ = bundle.getInt("destinationId")
                destinationId_
            } else {
                0
            }
            // Follows the same three cases as trainingLoId.
            val eventId_: kotlin.String?
            val eventId : String = if (bundle.containsKey("eventId")) {
                eventId_ = bundle.getString("eventId")
                if (eventId_ == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                } else {
                    eventId_
                }
            } else {
                ""
            }
            val deeplink_: kotlin.String?
            val deeplink : String = if (bundle.containsKey("deeplink")) {
                deeplink_ = bundle.getString("deeplink")
                if (deeplink_ == null) {
                    throw IllegalArgumentException("Argument \"deeplink\" is marked as non-null but was passed a null value.")
                } else {
                    deeplink_
                }
            } else {
                ""
            }
            // Follows the same rule: an absent key gives "" and a null value throws.
            val cardId_: kotlin.String?
            val cardId : String = if (bundle.containsKey("cardId")) {
                cardId_ = bundle.getString("cardId")
                if (cardId_ == null) {
                    throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
                } else {
                    cardId_
                }
            } else {
                ""
            }
            return MainActivityArgs(
                isNotification = isNotification,
                isDeeplink = isDeeplink,
                trainingLoId = trainingLoId,
                destinationId = destinationId,
                eventId = eventId,
                deeplink = deeplink,
                cardId = cardId,
            )
        }
    }
}
