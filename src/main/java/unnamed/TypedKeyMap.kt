/*
 * Abstract map read through typed keys. Key2 equality and hashing use only the name, so keys with
 * the same name but different type parameters count as equal.
 */
package unnamed

abstract class TypedKeyMap {

    abstract operator fun <T> get(key: Key2<T>): T?

    class Key2<T> internal constructor(
        val name: String,
    ) {
        override fun equals(other: Any?): Boolean {
            return this.name == (other as? Key2<*>)?.name
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString() = name
    }

    abstract fun getAllKeys(): Map<Key2<*>, Any>

    class TypeToken2<T>
}
