/*
 * Marker event type whose instances all compare equal to one another, hash by class, and print a
 * fixed label.
 */
package unnamed

class BVariable : FilterEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BVariable) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "BVariable(name=null)"
    }
}
