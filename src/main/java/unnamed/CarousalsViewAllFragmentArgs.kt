/*
 * Holds the five arguments for the carousel view-all screen and rebuilds them from a Bundle
 * through fromBundle. Every key must be present in the bundle. title, url and type must also be
 * non-null, while structureId and click may be null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CarousalsViewAllFragmentArgs(
    val title: String,
    val url: String,
    val type: CarouselApiType,
    val structureId: String?,
    val click: String?,
): NavArgs {
    companion object {
        /**
         * Reconstructs the arguments from a bundle and returns them as a SafeArgs object that can
         * be used to navigate.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CarousalsViewAllFragmentArgs {
            // The class loader is set before any read so that a Parcelable value stored under
            // "type" can be unmarshalled with this class's loader.
            bundle.setClassLoader(CarousalsViewAllFragmentArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A key that is present but mapped to null is rejected here, so the constructor's
                // non-null title is guaranteed.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __type : CarouselApiType?
            if (bundle.containsKey("type")) {
                // This check runs on the static class, so it resolves the same way on every call.
                // If CarouselApiType were neither Parcelable nor Serializable, reading "type"
                // would throw UnsupportedOperationException instead of casting.
                if (Parcelable::class.java.isAssignableFrom(CarouselApiType::class.java) ||
                    Serializable::class.java.isAssignableFrom(CarouselApiType::class.java)) {
                    // If the stored value has another non-null type, the cast throws
                    // ClassCastException rather than returning null.
                    __type = bundle.get("type") as CarouselApiType?
                } else {
                    throw UnsupportedOperationException(CarouselApiType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // Presence is still required for the nullable arguments. A bundle holding
            // "structureId" mapped to null yields null, but a bundle without the key throws.
            val __structureId : String?
            if (bundle.containsKey("structureId")) {
                __structureId = bundle.getString("structureId")
            } else {
                throw IllegalArgumentException("Required argument \"structureId\" is missing and does not have an android:defaultValue")
            }
            val __click : String?
            if (bundle.containsKey("click")) {
                __click = bundle.getString("click")
            } else {
                throw IllegalArgumentException("Required argument \"click\" is missing and does not have an android:defaultValue")
            }
            // When control reaches here, title, url and type have been checked to be non-null, so
            // they smart-cast to the constructor's non-null parameters.
            return CarousalsViewAllFragmentArgs(__title, __url, __type, __structureId, __click)
        }
    }
}
