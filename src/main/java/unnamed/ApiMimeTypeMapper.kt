package unnamed

import android.webkit.MimeTypeMap

/**
 * The observation checklist's file types as the LMS names them (extensions such as "pdf", "jpg") and the MIME types
 * the attachment pickers filter by.
 */
object ApiMimeTypeMapper {
    /** The MIME type of each extension the LMS allows (a leading dot and the case do not matter); unknown ones are left out. */
    fun toMimeTypes(extensions: List<String>?): List<String> =
        extensions.orEmpty().mapNotNull {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.trim().removePrefix(".").lowercase())
        }.distinct()
}
