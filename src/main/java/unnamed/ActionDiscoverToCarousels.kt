/*
 * Carries the arguments for one navigation action as NavDirections, exposing a fixed action id and
 * building a Bundle from title, url, carousel type, structureId and click under keys of the same
 * names. The Bundle is rebuilt on every read of arguments. equals and hashCode compare all five
 * values, so two directions with equal arguments are interchangeable.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import java.io.Serializable

class ActionDiscoverToCarousels(
    val title: String,
    val url: String,
    val type: CarouselApiType,
    val structureId: String?,
    val click: String?
) : NavDirections {
    override val actionId: Int = R.id.action_discoverDashboardFragment_to_carousalsViewAllFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("url", this.url)
            // The storage method is picked at runtime by what CarouselApiType implements.
            // Parcelable wins over Serializable, and an enum falls into the Serializable branch. A
            // type implementing neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(CarouselApiType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CarouselApiType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(CarouselApiType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null structureId or click is stored as a null entry under its key rather than
            // being left out.
            result.putString("structureId", this.structureId)
            result.putString("click", this.click)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionDiscoverToCarousels) return false
        if (this.title != other.title) return false
        if (this.url != other.url) return false
        if (this.type != other.type) return false
        if (this.structureId != other.structureId) return false
        if (this.click != other.click) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + type.hashCode()
        // Nullable fields hash as 0 when null, which agrees with equals treating two nulls as
        // equal.
        result = 31 * result + (structureId?.hashCode() ?: 0)
        result = 31 * result + (click?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionDiscoverDashboardFragmentToCarousalsViewAllFragment(title=$title, url=$url, type=$type, structureId=$structureId, click=$click)"
    }
}
