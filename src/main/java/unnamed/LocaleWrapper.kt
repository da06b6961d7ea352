package unnamed

import java.util.Locale

/**
 * Wraps a [Locale] so that equality, hashing and the string form are based on its language tag.
 */
data class LocaleWrapper(val locale: Locale) {

  /**
   * Wrappers are equal when language tags match, even for different Locale instances.
   */
  override fun equals(other: Any?):Boolean = when {
      other == null -> false
      other !is LocaleWrapper -> false
      this === other -> true
      else -> locale.toLanguageTag() == other.locale.toLanguageTag()
  }

  /**
   * Hashes the same tag that equals compares, keeping equal wrappers in one bucket.
   */
  override fun hashCode(): Int = locale.toLanguageTag().hashCode()

  override fun toString(): String {
      return locale.toLanguageTag()
  }

}
