/*
 * Declares a cache keyed by CacheKey that holds CacheValue entries, with size, lookup, store,
 * clear and trim by bytes. Keys and values compare by content, so a lookup matches an equal key
 * that was built separately.
 */
package unnamed

interface ValueCache {

  class CacheKey @JvmOverloads constructor(val key: String, extras: Map<String, String>) {
    /**
     * Equality and hashCode both include extras, so two keys with the same key string but
     * different extras are distinct entries.
     */
    val extras: Map<String, String> = extras.unmodifiable

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CacheKey) return false
      return key == other.key && extras == other.extras
    }

    override fun hashCode(): Int {
      var result = key.hashCode()
      // Combines the two hashes as 31 times the key hash plus the extras hash, using the same
      // fields as equals.
      result = 31 * result + extras.hashCode()
      return result
    }

    override fun toString() = "Key(key=$key, extras=$extras)"
  }

  class CacheValue @JvmOverloads constructor(val image: DrawableResult2, extras: Map<String, Any>) {
    val extras: Map<String, Any> = extras.unmodifiable

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CacheValue) return false
      // Two values are equal only if both the image and the extras are equal.
      return image == other.image && extras == other.extras
    }

    override fun hashCode(): Int {
      var result = image.hashCode()
      result = 31 * result + extras.hashCode()
      return result
    }

    override fun toString() = "Value(image=$image, extras=$extras)"
  }

  class CacheConfig {
    public var entryStore: MemoryBudgetCalculator? = null
  }

  fun size(): Long

  operator fun get(key: CacheKey): CacheValue?

  fun clear()

  fun trim(bytes: Long)

  operator fun set(key: CacheKey, value: CacheValue)
}
