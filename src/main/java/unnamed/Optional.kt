package unnamed

/**
 * A value that is either [Present] or [Absent].
 */
sealed class Optional<out V> {
  /**
   * Absent value
   */
  object Absent : Optional<Nothing>()

  /**
   * Present value. [value] may be null
   */
  data class Present<V>(val value: V) : Optional<V>()
}
