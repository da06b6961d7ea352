/*
 * Helpers for portal URLs and texts: classifying a URL by file extension, making relative
 * addresses absolute, encoding URL parts, converting UTC timestamps and marking required labels.
 * Every extension check goes through getFileExtension, which strips the query and fragment and
 * lowercases the result, so the sets must hold lowercase entries. Some extensions sit in more than
 * one set; mp4, for example, is in three.
 */
package unnamed

import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.zalnovik.learning.models.User
import java.io.File
import timber.log.Timber
import java.net.URLEncoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

@JvmField
val imageExtensions: HashSet<String> = hashSetOf("png", "bmp", "gif", "jpg", "jpeg", "tif", "tiff")

@JvmField
val attachmentExtensions: HashSet<String> = hashSetOf(
    "pdf",
    "doc",
    "docx",
    "dot",
    "dotx",
    "pps",
    "ppsx",
    "ppt",
    "pptx",
    "txt",
    "xls",
    "xlsx",
    "rtf",
    "m4a",
    "avi",
    "wmv",
    "m4v",
    "mpg",
    "mpeg",
    "wav",
    "flv",
    "mid",
    "wma"
)

@JvmField
val streamableVideoExtensions = hashSetOf("mpg", "mpeg", "wmv", "flv", "m4v", "mp4")

@JvmField
val videoExtensions = hashSetOf("m4v", "mp4")

@JvmField
val mediaExtensions: HashSet<String> = hashSetOf("mpg", "mpeg", "m4v", "mp4", "mp3")

/**
 * A blank string yields false without parsing.
 */
fun String.isMediaFile(): Boolean = if (isNotBlank()) mediaExtensions.contains(getFileExtension(this)) else false

/**
 * Check the is image file. First parse the url to get file extension using getFileExtesion() and
 * then check in image extension list if extension is present or not
 *
 * @return boolean Checks is the file is image or not
 */
fun String.isImageFile(): Boolean = if (isNotBlank()) imageExtensions.contains(getFileExtension(this)) else false

fun String.isAttachmentFile(): Boolean = if (isNotBlank()) attachmentExtensions.contains(getFileExtension(this)) else false

/**
 * Check if the string is valid http or https url. Hostname should not be null.
 *
 * @return boolean
 */
fun String.isHttpUrl(): Boolean {
    return try {
        val uri = Uri.parse(this)
        // The scheme comparison is exact, so an upper-case scheme yields false.
        uri.scheme != null && (uri.scheme == "http" || uri.scheme == "https") && uri.host != null
    } catch (e: Exception) {
        false
    }
}

/**
 * `!!` cannot fail because a string that is not null-or-blank is non-null, and defaultValue runs
 * only when it is needed.
 */
fun String?.ifBlankUse(defaultValue: () -> String): String = if (isNullOrBlank()) defaultValue() else this!!

fun String.getYoutubeVideoId(): String {
    // For a URL with "?v=", the id is the `v` query value, or empty if that is missing. Otherwise
    // the last path segment is used, with its query removed only for "?rel=0" or "?si="; for
    // example, ".../abc?si=x" gives "abc".
    return if (this.contains("?v=")) {
        Uri.parse(this).getQueryParameter("v").orEmpty()
    } else {
        val url = substringAfterLast('/')
        when {
            url.contains("?rel=0") -> url.substringBefore("?")
            url.contains("?si=") -> url.substringBefore("?")
            else -> url
        }
    }
}

fun getFileExtension(url: String): String {
    val split = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
    val split1 = split.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
    return File(split1.lowercase(Locale.getDefault())).extension
}

fun String.resolveUrl(user: User): String {
    var localUrl = this
    if (localUrl.isEmpty()) {
        return localUrl
    }
    // A value starting with "http" also covers "https" and is returned unchanged.
    if (!localUrl.startsWith("http")) {
        val regex = Pattern.matches(".*\\.[a-zA-Z]{2,3}\$", localUrl)
        if (regex) {
            localUrl = "https://$localUrl"
        } else {
            if (localUrl[0] != '/') {
                localUrl = "/$localUrl"
            }
            localUrl = user.portal.baseUrl.toString() + localUrl
        }
    }
    return localUrl
}

fun String.encodeUrlComponent() = try {
    // URLEncoder uses form encoding, so "+" is turned back into %20, and !'()~ are restored as
    // literal characters. If an exception is thrown, it is logged and an empty string is returned.
    URLEncoder.encode(this, "utf-8").replace("+", "%20")
        .replace("%21", "!")
        .replace("%27", "'")
        .replace("%28", "(")
        .replace("%29", ")")
        .replace("%7E", "~")
} catch (e: Exception) {
    Timber.d(e.toString())
    ""
}

fun String.convertUtcDateFormat(dateFormat: String): String {
    val currentTimeZone = TimeZone.getDefault()
    val utc = TimeZone.getTimeZone("UTC")

    // The trailing Z is a literal, and UTC comes from the time zone set below.
    val utcFormat1: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    val targetFormat: DateFormat = SimpleDateFormat(dateFormat)
    utcFormat1.timeZone = utc
    targetFormat.timeZone = currentTimeZone

    // Input not matching the pattern throws ParseException to the caller.
    val date = utcFormat1.parse(this)
    return targetFormat.format(date)
}

fun String.withRequiredMarker(): SpannableString {
    val spannableString = SpannableString(this + "*")
    // The red span covers only the appended asterisk, from length to length + 1.
    spannableString.setSpan(
        ForegroundColorSpan(Color.RED),
        this.length,
        this.length + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

/**
 * Helpers for the addresses and texts of portal content.
 */
object MediaFileUtils {

    /**
     * A portal-relative address ("/ui/...") made absolute on the user's portal; a full address is
     * returned as it is.
     */
    fun resolveUrl(user: User, url: String): String =
        if (url.startsWith("/")) user.portal.baseUrl.let { "${it.scheme}://${it.encodedAuthority}$url" } else url
}
