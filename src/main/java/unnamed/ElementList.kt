/*
 * Base for a list held in an elements array whose first size slots are live. Lookup, equality,
 * hashing and text all scan only the indices below size, so both public fields must be kept
 * consistent, with size no larger than the array's length.
 */
package unnamed

abstract class ElementList<E> {

    @JvmField
    var elements: Array<Any?> = arrayOfNulls(0)

    @JvmField
    var size: Int = 0

    /**
     * Returns the first matching index, or -1 if there is none; a null element matches only a null
     * slot.
     */
    fun indexOf(element: E): Int {
        val elements = elements
        if (element == null) {
            for (i in 0 until size) {
                if (elements[i] == null) {
                    return i
                }
            }
        } else {
            for (i in 0 until size) {
                if (element == elements[i]) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Other subclasses and spare capacity are ignored; only the size and the pairwise-equal live
     * elements count.
     */
    final override fun equals(other: Any?): Boolean {
        if (other !is ElementList<*> || other.size != size) {
            return false
        }
        val elements = elements
        val otherElements = other.elements
        for (i in 0 until size) {
            if (elements[i] != otherElements[i]) {
                return false
            }
        }
        return true
    }

    final override fun hashCode(): Int {
        val elements = elements
        var hashCode = 0
        for (i in 0 until size) {
            // Order does not matter here: each element adds its hash times 31, so [1, 2] and [2,
            // 1] both give 93.
            hashCode += (elements[i]?.hashCode() ?: 0) * 31
        }
        return hashCode
    }

    final override fun toString(): String = buildString {
        append("[")
        val elements = elements
        for (i in 0 until size) {
            val element = elements[i]
            if (i != 0) {
                append(", ")
            }
            // An element that is this list prints as (this), which avoids endless recursion.
            append(if (element === this@ElementList) "(this)" else element.toString())
        }
        append("]")
    }
}
