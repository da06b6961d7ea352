/*
 * Box-with-constraints scope that holds a density and constraints. Alignment comes from the shared
 * box scope instance, and equality, hashing and text form all use both values.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScopeInstance

class BoxConstraintsScope(private val density: Density, override val constraints: Constraints) : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxConstraintsScope) {
            return false
        }
        if (this.density != other.density) return false
        if (constraints != other.constraints) return false
        return true
    }
    /**
     * Combines the two hashes as density hash times 31 plus constraints hash.
     */
    override fun hashCode(): Int = density.hashCode() * 31 + constraints.hashCode()
    override fun toString(): String = "BoxWithConstraintsScopeImpl(density=" + density + ", constraints=" + constraints + ")"
}
