/*
 * Navigation action from the provider detail screen to provider learning search, carrying a
 * provider id and an optional type; equality and hashing cover both fields, so two directions with
 * the same values compare equal.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

class ProviderDetailToLearningSearchAction(
    public val providerId: String,
    public val providerType: String?,
) : NavDirections {
    public override val actionId: Int = R.id.action_providerDetailFragment_to_providerLearningSearch

    /**
     * A new Bundle is built on each read, and a null providerType is still written under its key
     * rather than left out.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("providerId", this.providerId)
            result.putString("providerType", this.providerType)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderDetailToLearningSearchAction) return false
        if (this.providerId != other.providerId) return false
        if (this.providerType != other.providerType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = providerId.hashCode()
        result = 31 * result + (providerType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "ActionProviderDetailFragmentToProviderLearningSearch(providerId=${this.providerId}, providerType=${this.providerType})"
}
