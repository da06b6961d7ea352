package unnamed

/**
 * Checks if a [String] [mimeType] is one of the supported image MIME types (JPEG, WebP, HEIC, HEIF)
 */
class ImageMimeTypeChecker : MimeTypeChecker {
  /**
   * Matching is exact and case-sensitive; null returns false.
   */
  override fun isSupportedMimeType(mimeType: String?): Boolean {
    return when (mimeType) {
      "image/jpeg", "image/webp", "image/heic", "image/heif" -> true
      else -> false
    }
  }
}
