/*
 * Holds the resource list UI state with loading and error flags. Equality and hashing cover all
 * three fields, while toString also prints a fixed null error message.
 */
package unnamed

import com.zalnovik.learning.models.skills.ResourceResponse

class ResourcesSkillUIState(
    val resources: List<ResourceResponse.Data.ResourceModel>? = null,
    val isLoading: Boolean = true,
    val isError: Boolean = false,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResourcesSkillUIState) {
            return false
        }
        if (isLoading != other.isLoading) {
            return false
        }
        if (isError != other.isError) {
            return false
        }
        return resources == other.resources
    }

    // The error message is always null, so it only adds a factor of 31.
    override fun hashCode(): Int {
        // For example, loading true and error false give (1231 * 31 + 1237) * 961 = 37,861,478.
        // The list's hash is then added, or 0 for a null list.
        val result = (isLoading.hashCode() * 31 + isError.hashCode()) * 961
        return result + (resources?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ResourcesSkillUIState(isLoading=" + isLoading + ", isError=" + isError +
            ", errorMessage=null, resources=" + resources + ")"
    }
}
