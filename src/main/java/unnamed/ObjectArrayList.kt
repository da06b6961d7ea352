package unnamed

class ObjectArrayList<E> : ElementList<E> {
    constructor() : this(16)

    constructor(initialCapacity: Int) : super() {
        // A capacity of 0 shares the empty array, so the first add grows it to 1. With the default
        // of 16, the 17th add grows it to 24.
        this.elements = if (initialCapacity == 0) EmptyArrays.EMPTY else arrayOfNulls<Any>(initialCapacity)
    }

    fun add(element: E?) {
        val newSize = this.size + 1
        val array = this.elements
        if (array.size < newSize) {
            // Grow by half of the current capacity, or to the needed size if that is larger
            this.elements = array.copyOf(maxOf(newSize, (array.size * 3) / 2))
        }
        val current: Array<Any?> = this.elements
        val count = this.size
        current[count] = element
        this.size = count + 1
    }

    /**
     * An element that is not in the list leaves it unchanged.
     */
    fun removeElement(element: AnimationSpec2) {
        val index = indexOf(element as E)
        if (index >= 0) {
            if (index >= 0 && index < this.size) {
                val array = this.elements
                val old = array[index] as E
                val count = this.size
                if (index != count - 1) {
                    // Shift the tail one slot left over the removed element
                    array.copyInto(array, index, index + 1, count)
                }
                // Clears the freed last slot so the array no longer holds the removed element.
                this.elements[this.size - 1] = null
                this.size--
                return
            }
            throw IndexOutOfBoundsException("Index $index must be in 0..${this.size - 1}")
        }
    }
}
