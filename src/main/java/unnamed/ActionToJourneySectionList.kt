/*
 * Wraps a JourneySectionNavigationBean as a navigation action whose actionId is
 * R.id.actionToLxpJourneySectionList. The bean is carried to the destination in a Bundle under the
 * key "sectionNavigationBean". Equality and hashCode depend only on the bean, so two actions built
 * from equal beans count as the same direction.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable

import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.journey.JourneySectionNavigationBean

import java.io.Serializable

class ActionToJourneySectionList(
    val sectionNavigationBean: JourneySectionNavigationBean
) : NavDirections {
    override val actionId: Int = R.id.actionToLxpJourneySectionList
    /**
     * The Bundle is built anew on every read. Parcelable is checked first, so a bean implementing
     * both interfaces goes in through putParcelable. A bean implementing neither makes this getter
     * throw UnsupportedOperationException when arguments are read, not when the action is
     * constructed.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(JourneySectionNavigationBean::class.java)) {
                result.putParcelable("sectionNavigationBean", this.sectionNavigationBean as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(JourneySectionNavigationBean::class.java)) {
                result.putSerializable("sectionNavigationBean", this.sectionNavigationBean as Serializable)
            } else {
                throw UnsupportedOperationException(JourneySectionNavigationBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun hashCode(): Int {
        return this.sectionNavigationBean.hashCode()
    }

    override fun toString(): String {
        return "ActionToLxpJourneySectionList(sectionNavigationBean=" + this.sectionNavigationBean + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToJourneySectionList) return false
        if (this.sectionNavigationBean != other.sectionNavigationBean) return false
        return true
    }

}
